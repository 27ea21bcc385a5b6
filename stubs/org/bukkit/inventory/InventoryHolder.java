package org.bukkit.inventory;

/**
 * Stand-in for the Bukkit API's inventory owner.
 */
public interface InventoryHolder {
}
