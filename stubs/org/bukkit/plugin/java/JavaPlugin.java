// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    private final Server server = Bukkit.getServer();
    private final Path configFile = server.dataFolder.resolve("config.yml");
    private final FileConfiguration config = new FileConfiguration();

    /**
     * Loaded once at construction here, with no defaults from a bundled config.yml as Bukkit's
     * getConfig sets.
     */
    protected JavaPlugin() { if (Files.exists(configFile)) { config.load(configFile); } }

    public static <T extends JavaPlugin> T getPlugin(Class<T> type) { return type.cast(Bukkit.getServer().plugin); }

    public void onEnable() {}

    public void onDisable() {}

    public Server getServer() { return server; }

    public Command getCommand(String name) { return server.commands.get(name); }

    public FileConfiguration getConfig() { return config; }

    public void saveConfig() { config.save(configFile); }
}
