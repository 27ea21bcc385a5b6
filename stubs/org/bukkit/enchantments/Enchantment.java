package org.bukkit.enchantments;

/**
 * Stand-in for the Bukkit API's enchantments: the one the plug-in names.
 */
public final class Enchantment {

    public static final Enchantment ARROW_DAMAGE = new Enchantment();

    private Enchantment() {
    }
}
