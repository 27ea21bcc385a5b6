package org.bukkit.scheduler;

/**
 * Stand-in for the Bukkit API's handle on a scheduled task.
 */
public interface BukkitTask {
}
