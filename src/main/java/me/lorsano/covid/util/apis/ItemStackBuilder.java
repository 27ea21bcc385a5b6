/*
 * Fluent wrapper that changes one ItemStack in place. Each setter edits the item or its meta and
 * returns this same builder, and build returns the very item held since construction.
 */
package me.lorsano.covid.util.apis;

import java.util.Arrays;
import java.util.function.Consumer;

import me.lorsano.covid.Core;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;

/**
 * Chained changes to one item; build returns the item.
 */
public class ItemStackBuilder {

    private final ItemStack item;

    public ItemStackBuilder(ItemStack item) {
        this.item = item;
    }

    public ItemStackBuilder(Material material) {
        this(new ItemStack(material));
    }

    /**
     * Reads the meta, applies the change, then writes it back with setItemMeta; only that write
     * puts the edit on the item.
     */
    private ItemStackBuilder meta(Consumer<ItemMeta> change) {
        ItemMeta meta = item.getItemMeta();
        change.accept(meta);
        item.setItemMeta(meta);
        return this;
    }

    public ItemStackBuilder setDisplayName(String name) {
        return meta(meta -> meta.setDisplayName(name));
    }

    public ItemStackBuilder setLore(String... lore) {
        return meta(meta -> meta.setLore(Arrays.asList(lore)));
    }

    public ItemStackBuilder hideEnchants() {
        return meta(meta -> meta.addItemFlags(ItemFlag.HIDE_ENCHANTS));
    }

    /**
     * Changes the item directly rather than through its meta. As an unsafe enchantment it accepts
     * levels above the normal maximum.
     */
    public ItemStackBuilder setUnsafeEnchantment(Enchantment enchantment, int level) {
        item.addUnsafeEnchantment(enchantment, level);
        return this;
    }

    /**
     * Keeps value in the item's data under the plug-in's key.
     */
    public ItemStackBuilder setNBTTag(String key, int value) {
        // The key's namespace comes from Core's instance, so this works only after onEnable has
        // set it. The value is stored as an integer tag in the meta's data container.
        return meta(meta -> meta.getPersistentDataContainer().set(new NamespacedKey(Core.getInstance(), key), PersistentDataType.INTEGER, value));
    }

    public ItemStack build() {
        return item;
    }
}
