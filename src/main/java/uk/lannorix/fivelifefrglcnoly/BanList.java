package uk.lannorix.fivelifefrglcnoly;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Ban flags share the plugin config with lives, but are keyed by player name rather than UUID.
 */
public class BanList {
    private static FiveLifeFrglCnoly plugin = JavaPlugin.getPlugin(FiveLifeFrglCnoly.class);

    public static void banPlayer(String s) {
        plugin.config.set(s, true);
        plugin.saveConfig();
    }

    public static void unbanPlayer(String s) {
        plugin.config.set(s, false);
        plugin.saveConfig();
    }

    public static boolean isBanned(String s) {
        return plugin.config.getBoolean(s);
    }

}
