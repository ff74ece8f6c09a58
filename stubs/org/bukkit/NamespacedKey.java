// Bukkit API stand-in.
package org.bukkit;

/**
 * No check on the key's characters here, unlike Bukkit, which rejects invalid keys.
 */
public record NamespacedKey(String namespace, String key) {
    public static NamespacedKey minecraft(String key) { return new NamespacedKey("minecraft", key); }
}
