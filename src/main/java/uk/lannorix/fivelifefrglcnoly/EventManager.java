/*
 * Drives the life system from player events. Joining kicks banned players and sets life counts for
 * new or revived players. A death moves a life to the killer, or drops a Life item if there is no
 * killer. Right-clicking air with a Life item uses it up for one life. Every change goes through
 * the plugin's setLives, which also updates health and the display name.
 */
package uk.lannorix.fivelifefrglcnoly;

import java.util.Objects;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class EventManager implements Listener {

    FiveLifeFrglCnoly plugin = JavaPlugin.getPlugin(FiveLifeFrglCnoly.class);

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {

        if (BanList.isBanned(event.getPlayer().getName())) {
            event.getPlayer().kickPlayer("You are banned!");
            return;
        }

        // A player with no UUID entry in the config is new and starts with 5 lives.
        if (!plugin.config.contains(event.getPlayer().getUniqueId().toString())) {
            plugin.setLives(event.getPlayer(), 5);
            event.getPlayer().sendMessage(ChatColor.GOLD + "Thank you for joining Examplehost's 5 Life SMP! If you have any issues or experience" +
                " any bugs, message exampledev on discord (that's me!). Also please credit me in your video :), I do mod & plugin development commissions");

        }
        else if (plugin.getLives(event.getPlayer()) == 0) {
            // A player at 0 lives who got past the ban check has been revived, so they come back
            // with 1 life.
            plugin.setLives(event.getPlayer(), 1);
        }

        // Writing the same count back reapplies max health and the display name, which are derived
        // from the stored count.
        plugin.setLives(event.getPlayer(), plugin.getLives(event.getPlayer()));
    }

    @EventHandler
    public void onPlayerDeath(PlayerDeathEvent event) {

        int lives = plugin.getLives(event.getEntity());
        plugin.setLives(event.getEntity(), lives - 1);

        // In a player kill the lost life goes to the killer, though setLives ignores any count
        // above 10. Any other death drops a Life item where the player died instead.
        if (event.getEntity().getKiller() != null) {
            int killerLives = plugin.getLives(event.getEntity().getKiller());
            plugin.setLives(event.getEntity().getKiller(), killerLives + 1);
        } else {
            event.getEntity().getWorld().dropItemNaturally(event.getEntity().getLocation(), ItemManager.getHeart());
        }

    }

    @EventHandler
    public void onRightClick(PlayerInteractEvent event) {
        if (event.getAction() != Action.RIGHT_CLICK_AIR) { return; }
        if (!event.hasItem()) { return; }

        int lives = plugin.getLives(event.getPlayer());

        // Matching is by item meta, so a Life item counts whatever its stack size.
        if (!Objects.equals(event.getItem().getItemMeta(), ItemManager.getHeart().getItemMeta())) { return; }

        if (plugin.getLives(event.getPlayer()) >= 10) {
            event.getPlayer().sendMessage(ChatColor.DARK_RED + "You already have the maximum amount of lives!");
            return;
        }

        plugin.setLives(event.getPlayer(), lives + 1);
        event.getPlayer().getInventory().removeItem(ItemManager.getHeart());
        event.getPlayer().sendMessage(ChatColor.RED + "You absorb the power of the Life.");

    }

}
