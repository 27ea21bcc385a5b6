package org.bukkit.entity;

import net.md_5.bungee.api.chat.BaseComponent;

/**
 * Stand-in for the Bukkit API's player.
 */
public interface Player extends HumanEntity {

    Spigot spigot();

    /**
     * Chat components, such as clickable links.
     */
    abstract class Spigot {

        public abstract void sendMessage(BaseComponent component);
    }
}
