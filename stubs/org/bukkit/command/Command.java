package org.bukkit.command;

/**
 * Stand-in for the Bukkit API's command: one of the commands that plugin.yml lists.
 */
public class Command {
}
