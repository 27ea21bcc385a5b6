package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;

/**
 * Stand-in for the Bukkit API's plug-in loader: it creates the class that plugin.yml names as
 * main and hands it its name and data folder.
 */
public final class JavaPluginLoader {

    private JavaPluginLoader() {
    }

    public static JavaPlugin load(Map<?, ?> description, File dataFolder) throws ReflectiveOperationException {
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init((String) description.get("name"), dataFolder);
        return plugin;
    }
}
