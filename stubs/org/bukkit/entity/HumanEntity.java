package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/**
 * Stand-in for the Bukkit API's human entity: the inventories a player sees.
 */
public interface HumanEntity extends CommandSender {

    Inventory getInventory();

    InventoryView openInventory(Inventory inventory);

    void closeInventory();
}
