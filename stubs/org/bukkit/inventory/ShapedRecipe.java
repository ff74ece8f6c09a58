// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;

public class ShapedRecipe extends Recipe {
    private final Map<Character, Material> ingredients = new HashMap<>();
    private String shape = "";

    public ShapedRecipe(NamespacedKey key, ItemStack result) { super(result); }

    public void shape(String... rows) { shape = String.join("", rows); }

    public void setIngredient(char key, Material ingredient) { ingredients.put(key, ingredient); }

    /** The whole grid, slot by slot; a space in the shape is an empty slot. */
    @Override
    public boolean matches(List<Material> grid) {
        return grid.equals(shape.chars().mapToObj(key -> ingredients.getOrDefault((char) key, Material.AIR)).toList());
    }
}
