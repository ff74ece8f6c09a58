// Bukkit API stand-in.
package org.bukkit;

public enum Material {
    /**
     * Only these eight materials exist here; Bukkit's enum has many more.
     */
    AIR, DIAMOND_BLOCK, ELYTRA, NETHERITE_INGOT, NETHER_STAR, PAPER, REDSTONE_BLOCK, TOTEM_OF_UNDYING
}
