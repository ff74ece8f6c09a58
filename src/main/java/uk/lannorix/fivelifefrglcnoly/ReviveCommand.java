/*
 * Handles /revive. A player holding a revive card names a banned player, that player's ban flag is
 * cleared and the card is removed. The revived player gets 1 life on their next join.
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

public class ReviveCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Only players can run this because it needs a held item, and other senders get no reply.
        if (!(sender instanceof Player)) { return true; }
        Player player = (Player) sender;

        // No target name given: show the command usage
        if (args.length == 0) { return false; }

        OfflinePlayer dead = Bukkit.getOfflinePlayer(args[0]);
        // The ban flag is keyed by name, so the check uses the name of the resolved offline
        // player.
        if (!BanList.isBanned(dead.getName())) {
            player.sendMessage("That player is still alive!");
            return true;
        }

        if (player.getItemInHand() == null) return true;
        if (!Objects.equals(player.getItemInHand().getItemMeta(), ItemManager.getReviveCard().getItemMeta())) {
            player.sendMessage("You need to be holding a revive card!");
            return true;
        }

        BanList.unbanPlayer(dead.getName());
        player.sendMessage(ChatColor.BLUE + "This player has been revived! They can now join the game again.");
        player.getInventory().removeItem(ItemManager.getReviveCard());
        return true;
    }
}
