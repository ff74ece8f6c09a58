// Bukkit API stand-in.
package org.bukkit.inventory;

import java.util.HashMap;

public class PlayerInventory {
    private final ItemStack[] slots = new ItemStack[36];
    private int heldSlot;

    public ItemStack getItem(int slot) { return slots[slot]; }

    public void setHeldItemSlot(int slot) { heldSlot = slot; }

    public ItemStack getItemInMainHand() { return slots[heldSlot]; }

    /** Stores copies, added to a stack of a similar item where there is one; returns by index those with no room. */
    public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0, slot; i < items.length; i++) {
            if ((slot = find(items[i])) >= 0) {
                slots[slot].setAmount(slots[slot].getAmount() + items[i].getAmount());
            } else if ((slot = find(null)) >= 0) { slots[slot] = items[i].clone(); } else { left.put(i, items[i]); }
        }
        return left;
    }

    public void removeItem(ItemStack... items) {
        for (ItemStack item : items) {
            for (int left = item.getAmount(), slot; left > 0 && (slot = find(item)) >= 0; left--) {
                slots[slot].setAmount(slots[slot].getAmount() - 1);
                if (slots[slot].getAmount() == 0) { slots[slot] = null; }
            }
        }
    }

    /** The first slot similar to the item, or empty for null; -1 for none. */
    private int find(ItemStack item) {
        for (int slot = 0; slot < slots.length; slot++) {
            if (item == null ? slots[slot] == null : item.isSimilar(slots[slot])) { return slot; }
        }
        return -1;
    }

    @Override
    public String toString() {
        String text = "";
        for (int slot = 0; slot < slots.length; slot++) { text += slots[slot] == null ? "" : " [" + slot + "] " + slots[slot]; }
        return text;
    }
}
