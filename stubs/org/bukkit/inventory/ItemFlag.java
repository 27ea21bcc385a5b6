package org.bukkit.inventory;

/**
 * Stand-in for the Bukkit API's item flags.
 */
public enum ItemFlag {
    /**
     * Only HIDE_ENCHANTS here; Bukkit's enum has more flags.
     */
    HIDE_ENCHANTS
}
