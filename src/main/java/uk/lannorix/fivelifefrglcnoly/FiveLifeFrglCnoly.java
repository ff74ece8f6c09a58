/*
 * Main plugin class. On enable it creates the items and registers the listener and commands. It
 * owns each player's life count, stored in the config under the player's UUID.
 */
package uk.lannorix.fivelifefrglcnoly;

import org.bukkit.attribute.Attribute;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class FiveLifeFrglCnoly extends JavaPlugin {
    public FileConfiguration config = getConfig();
    @Override
    public void onEnable() {

        ItemManager.init();

        getServer().getPluginManager().registerEvents(new EventManager(), this);
        getCommand("withdraw").setExecutor(new WithdrawCommand());
        getCommand("revive").setExecutor(new ReviveCommand());

    }

    @Override
    public void onDisable() {

    }

    public int getLives(Player player){ return config.getInt(player.getUniqueId().toString()); }

    public void setLives(Player player, int lives) {
        // A count above 10 is dropped silently and the old value stays, which makes 10 the cap.
        if (lives > 10) return;
        config.set(player.getUniqueId().toString(), lives);
        saveConfig();
        modifyHearts(player); setName(player);
    }

    private void modifyHearts(Player player) {
        int lives = getLives(player);
        // Each life is worth 4 health points, or two hearts: 5 lives give 20 health, the normal
        // ten hearts.
        player.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(lives * 4);
        // Reaching 0 lives bans the player by name and kicks them until someone revives them.
        if (lives == 0) {
            BanList.banPlayer(player.getName());
            player.kickPlayer("You ran out of lives! Ask someone to revive you with a revive card.");
        }
    }

    private void setName(Player player){
        player.setDisplayName(player.getName() + " §c[" + getLives(player) + "]§f");
    }

}
