package org.bukkit.persistence;

/**
 * Stand-in for the Bukkit API's tagged data types.
 */
public interface PersistentDataType<T, Z> {

    PersistentDataType<Integer, Integer> INTEGER = new PersistentDataType<>() {
    };
}
