package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.bukkit.inventory.ItemFlag;
import org.bukkit.persistence.PersistentDataContainer;

/**
 * Stand-in for the Bukkit API's item meta: display name, lore, flags and tagged data.
 */
public class ItemMeta {

    private String displayName;
    private List<String> lore = new ArrayList<>();
    private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
    private final PersistentDataContainer container = new PersistentDataContainer();

    public boolean hasDisplayName() {
        return displayName != null;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String name) {
        displayName = name;
    }

    /**
     * getLore gives an empty list when no lore is set, unlike Bukkit, which gives null.
     */
    public List<String> getLore() {
        return lore;
    }

    public void setLore(List<String> lines) {
        lore = new ArrayList<>(lines);
    }

    public void addItemFlags(ItemFlag... itemFlags) {
        flags.addAll(List.of(itemFlags));
    }

    public PersistentDataContainer getPersistentDataContainer() {
        return container;
    }
}
