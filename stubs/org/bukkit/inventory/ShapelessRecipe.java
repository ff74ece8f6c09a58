// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;

public class ShapelessRecipe extends Recipe {
    private final List<Material> ingredients = new ArrayList<>();

    public ShapelessRecipe(NamespacedKey key, ItemStack result) { super(result); }

    /**
     * No limit here; Bukkit refuses more than nine ingredients.
     */
    public void addIngredient(Material ingredient) { ingredients.add(ingredient); }

    @Override
    public boolean matches(List<Material> grid) {
        List<Material> left = new ArrayList<>(ingredients);
        return grid.stream().allMatch(material -> material == Material.AIR || left.remove(material)) && left.isEmpty();
    }
}
