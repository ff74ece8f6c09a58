/*
 * Handles two player-only commands for a lives system. Withdraw trades one life for a heart item
 * from ItemManager. Revive spends a held revive card to unban a named player through BanList.
 * Lives are read and written through the plugin instance fetched once per executor.
 */
package uk.lannorix.fivelifefrglcnoly;

import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class CommandManager implements CommandExecutor {
    FiveLifeFrglCnoly plugin = JavaPlugin.getPlugin(FiveLifeFrglCnoly.class);
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Non-player senders get true, so no usage text is shown.
        if (!(sender instanceof Player)) {return true;}
        Player player = (Player) sender;
        if (command.getName().equalsIgnoreCase("withdraw")) {
            // Needs more than one life, so withdrawing never leaves zero; 2 lives becomes 1 plus a
            // heart.
            if (plugin.getLives(player) > 1) {
                plugin.setLives(player, plugin.getLives(player) - 1);
                // addItem returns what did not fit, which is dropped at the player's feet so a
                // full inventory does not lose the life.
                player.getInventory().addItem(ItemManager.getHeart()).values()
                        .forEach(life -> player.getWorld().dropItemNaturally(player.getLocation(), life));
            } else {
                player.sendMessage(ChatColor.RED + "It's not a good idea to withdraw a life when " +
                        "you only have 1 left.");
            }
            return true;
        }
        if (command.getName().equalsIgnoreCase("revive")) {
            // The target player's name is required
            if (args.length == 0) {return true;}
            OfflinePlayer target = Bukkit.getOfflinePlayer(args[0]);
            if (!BanList.isBanned(target.getName())) {
                player.sendMessage("That player is still alive!");
                return true;
            }
            if (player.getItemInHand() == null) {return true;}
            // Only item meta is compared, so stack size does not matter.
            if (!Objects.equals(player.getItemInHand().getItemMeta(), ItemManager.getReviveCard().getItemMeta())) {
                player.sendMessage("You need to be holding a revive card!");
                return true;
            } else {
                BanList.unbanPlayer(target.getName());
                player.sendMessage(ChatColor.BLUE + "This player has been revived! They can now join the game again.");
                player.getInventory().removeItem(ItemManager.getReviveCard());
            }
        }

        // Returning true suppresses Bukkit's usage message.
        return true;
    }
}
