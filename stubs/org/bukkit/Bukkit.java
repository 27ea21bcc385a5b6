package org.bukkit;

import java.util.UUID;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.profile.PlayerProfile;
import org.bukkit.scheduler.BukkitScheduler;

import standin.StandInScheduler;

/**
 * Stand-in for the Bukkit API's static entry point, for the stand-in server in stubs/standin.
 */
public final class Bukkit {

    private static final PluginManager pluginManager = new PluginManager();
    private static final BukkitScheduler scheduler = new StandInScheduler();

    private Bukkit() {
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static BukkitScheduler getScheduler() {
        return scheduler;
    }

    /**
     * XMaterial reads the game version from the "(MC: x.y.z)" part.
     */
    public static String getVersion() {
        return "stand-in (MC: 1.18.2)";
    }

    /**
     * Owner is dropped here; Bukkit keeps it as the inventory's holder.
     */
    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new Inventory(size, title);
    }

    public static PlayerProfile createPlayerProfile(UUID uniqueId) {
        return new PlayerProfile(uniqueId);
    }
}
