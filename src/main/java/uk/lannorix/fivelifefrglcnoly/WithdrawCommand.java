/*
 * Handles /withdraw [amount], which turns lives into Life items, one item per life, with a default
 * of one.
 */
package uk.lannorix.fivelifefrglcnoly;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class WithdrawCommand implements CommandExecutor {
    FiveLifeFrglCnoly plugin = JavaPlugin.getPlugin(FiveLifeFrglCnoly.class);

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) { return true; }
        Player player = (Player) sender;

        int toWithdraw = 1;
        if (args.length > 0 && args[0] != null) {
            try {
                toWithdraw = Integer.parseInt(args[0]);
            } catch (NumberFormatException e) {
                // Returning false makes the server show the command's usage text, both for
                // non-numeric amounts and for amounts below 1.
                return false;
            }
        }
        if (toWithdraw < 1) { return false; }

        // The player must keep at least one life: with 5 lives, /withdraw 4 leaves 1 and gives 4
        // items, while /withdraw 5 is refused.
        if (plugin.getLives(player) > toWithdraw) {
            plugin.setLives(player, plugin.getLives(player) - toWithdraw);
            // Items that do not fit in the inventory are dropped at the player's location.
            for (int i=0; i<toWithdraw; i++) player.getInventory().addItem(ItemManager.getHeart()).values()
                    .forEach(life -> player.getWorld().dropItemNaturally(player.getLocation(), life));
        } else {
            player.sendMessage(ChatColor.RED + "It's not a good idea to withdraw that many lives!");
        }

        return true;
    }
}
