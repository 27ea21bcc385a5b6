package org.bukkit.event;

/**
 * Stand-in for the Bukkit API's event: what PluginManager.callEvent hands to listeners.
 */
public abstract class Event {
}
