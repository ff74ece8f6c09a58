// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.List;

import org.bukkit.Material;

public abstract class Recipe {
    private final ItemStack result;

    protected Recipe(ItemStack result) { this.result = result.clone(); }

    public ItemStack getResult() { return result.clone(); }

    /** Whether a grid of materials, row by row, crafts this: the stand-in server's own check. */
    public abstract boolean matches(List<Material> grid);
}
