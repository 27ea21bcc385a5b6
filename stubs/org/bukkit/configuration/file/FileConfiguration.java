package org.bukkit.configuration.file;

import java.util.Map;

/**
 * Stand-in for the Bukkit API's configuration: YAML values read by dotted paths ("mysql.host").
 */
public class FileConfiguration {

    private final Map<?, ?> values;

    public FileConfiguration(Map<?, ?> values) {
        this.values = values;
    }

    /**
     * A missing path yields null, false or 0 here, while Bukkit first falls back to the defaults
     * from the plug-in's bundled config.
     */
    private Object get(String path) {
        Object value = values;
        for (String part : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(part) : null;
        }
        return value;
    }

    public boolean getBoolean(String path) {
        return get(path) instanceof Boolean value && value;
    }

    public int getInt(String path) {
        return get(path) instanceof Number value ? value.intValue() : 0;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }
}
