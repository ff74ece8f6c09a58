// Bukkit API stand-in.
package org.bukkit;

public final class Bukkit {
    /**
     * Each new Server replaces it here; Bukkit refuses a second server.
     */
    static Server server;

    public static Server getServer() { return server; }

    public static OfflinePlayer getOfflinePlayer(String name) { return server.player(name); }
}
