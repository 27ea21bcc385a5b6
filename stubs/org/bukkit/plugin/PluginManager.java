package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

/**
 * Stand-in for the Bukkit API's plug-in manager: it hands each event to every registered
 * listener's event methods, in registration order.
 */
public class PluginManager {

    private final List<Listener> listeners = new ArrayList<>();

    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    public void callEvent(Event event) {
        // Registration order only; Bukkit orders handlers by EventPriority and honours
        // ignoreCancelled, both ignored here.
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        // As on a server, a listener's failure is logged and the next one runs.
                        System.err.println("Could not pass " + event.getClass().getSimpleName() + " to " + listener.getClass().getName());
                        (e.getCause() == null ? e : e.getCause()).printStackTrace();
                    }
                }
            }
        }
    }

    public void clearPlugins() {
        listeners.clear();
    }
}
