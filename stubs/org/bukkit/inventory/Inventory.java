package org.bukkit.inventory;

import java.util.HashMap;

/**
 * Stand-in for the Bukkit API's inventory: slots that hold items, and the title of its view.
 */
public class Inventory {

    private final ItemStack[] items;
    final String title;

    public Inventory(int size, String title) {
        this.items = new ItemStack[size];
        this.title = title;
    }

    public int getSize() {
        return items.length;
    }

    public ItemStack getItem(int index) {
        return items[index];
    }

    public void setItem(int index, ItemStack item) {
        items[index] = item;
    }

    /**
     * Puts each item in the first empty slot; returns, by argument index, the items that found none.
     */
    public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
        HashMap<Integer, ItemStack> left = new HashMap<>();
        for (int i = 0; i < add.length; i++) {
            // Only empty slots are used; Bukkit's addItem first fills matching partial stacks.
            int slot = 0;
            while (slot < items.length && items[slot] != null) {
                slot++;
            }
            if (slot < items.length) {
                items[slot] = add[i];
            } else {
                left.put(i, add[i]);
            }
        }
        return left;
    }
}
