/*
 * Builds the two custom items once and registers their crafting recipes with the server. The
 * getters return shared stacks, which stay null until init runs. Other classes recognise these
 * items by comparing item meta with these stacks, and they give or remove items by passing the
 * same stacks.
 */
package uk.lannorix.fivelifefrglcnoly;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemManager {

    private static ItemStack heart;
    private static ItemStack reviveCard;

    public static ItemStack getHeart() { return heart; }
    public static ItemStack getReviveCard() { return reviveCard; }

    /**
     * onEnable calls this before it registers the listener and commands that read these items.
     */
    public static void init() {
        createHeart();
        createReviveCard();
    }

    private static void createHeart() {
        ItemStack heartIs = new ItemStack(Material.NETHER_STAR, 1);
        ItemMeta heartMeta = heartIs.getItemMeta();
        heartMeta.setDisplayName("§cLife");

        List<String> lore = new ArrayList<>();
        lore.add("Use this to grant yourself a life...");
        heartMeta.setLore(lore);

        heartIs.setItemMeta(heartMeta);
        heart = heartIs;

        // The recipe key is in the minecraft namespace. The shape puts redstone blocks in the
        // corners, a totem at the top, an elytra and a diamond block on the sides and a netherite
        // ingot at the bottom, with the centre left empty.
        ShapedRecipe heartRecipe = new ShapedRecipe(NamespacedKey.minecraft("heart"), heartIs);
        heartRecipe.shape("RTR",
                          "E D",
                          "RNR");
        heartRecipe.setIngredient('R', Material.REDSTONE_BLOCK);
        heartRecipe.setIngredient('T', Material.TOTEM_OF_UNDYING);
        heartRecipe.setIngredient('E', Material.ELYTRA);
        heartRecipe.setIngredient('D', Material.DIAMOND_BLOCK);
        heartRecipe.setIngredient('N', Material.NETHERITE_INGOT);
        Bukkit.getServer().addRecipe(heartRecipe);
    }

    private static void createReviveCard() {
        ItemStack revivecardIs = new ItemStack(Material.PAPER, 1);
        ItemMeta revivecardMeta = revivecardIs.getItemMeta();
        revivecardMeta.setDisplayName("§bRevive Card");

        List<String> lore = new ArrayList<>();
        lore.add("Use this revive someone with /revive!");
        revivecardMeta.setLore(lore);

        revivecardIs.setItemMeta(revivecardMeta);
        reviveCard = revivecardIs;

        // Three nether stars in any arrangement craft one revive card, and each ingredient is
        // given by material only.
        ShapelessRecipe reviveRecipe = new ShapelessRecipe(NamespacedKey.minecraft("revivecard"), reviveCard);
        reviveRecipe.addIngredient(Material.NETHER_STAR);
        reviveRecipe.addIngredient(Material.NETHER_STAR);
        reviveRecipe.addIngredient(Material.NETHER_STAR);
        Bukkit.getServer().addRecipe(reviveRecipe);
    }

}
