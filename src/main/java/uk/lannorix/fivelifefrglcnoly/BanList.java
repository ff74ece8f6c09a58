/*
 * Keeps a ban flag for each player name in the plugin's shared config file and saves it to disk on
 * every change. A name that was never set reads as not banned.
 */
package uk.lannorix.fivelifefrglcnoly;

import org.bukkit.plugin.java.JavaPlugin;

public class BanList {
    private static FiveLifeFrglCnoly plugin = JavaPlugin.getPlugin(FiveLifeFrglCnoly.class);

    public static void banPlayer(String name) {
        plugin.config.set(name, true);
        plugin.saveConfig();
    }

    public static void unbanPlayer(String name) {
        plugin.config.set(name, false);
        plugin.saveConfig();
    }

    public static boolean isBanned(String name) {
        return plugin.config.getBoolean(name);
    }

}
