// Stand-in for the Bukkit 1.8.8 API (org.bukkit.plugin.PluginManager): plug-ins by name and @EventHandler dispatch by priority.
package org.bukkit.plugin;

import java.lang.reflect.*;
import java.util.*;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.event.*;

public class PluginManager {
	private final Map<String, Plugin> plugins = new LinkedHashMap<String, Plugin>();
	private final List<Handler> handlers = new ArrayList<Handler>();

	private static class Handler {
		Listener listener;
		Method method;
		EventHandler info;
		Plugin plugin;
	}

	public void addPlugin(Plugin plugin) {
		if (plugins.containsKey(plugin.getName()))
			throw new IllegalStateException("Ambiguous plugin name " + plugin.getName());
		plugins.put(plugin.getName(), plugin);
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}

	public boolean isPluginEnabled(String name) {
		Plugin p = getPlugin(name);
		return p != null && p.isEnabled();
	}

	public Plugin[] getPlugins() {
		return plugins.values().toArray(new Plugin[0]);
	}

	// Within one listener, Bukkit's order is unspecified; here it is by method name.
	public void registerEvents(Listener listener, Plugin plugin) {
		// Only methods declared on the listener's own class; Bukkit also takes inherited public
		// handlers.
		Method[] methods = listener.getClass().getDeclaredMethods();
		Arrays.sort(methods, Comparator.comparing(Method::getName));
		for (Method m : methods)
			if (m.getAnnotation(EventHandler.class) != null && m.getParameterTypes().length == 1 && Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
				Handler h = new Handler();
				h.listener = listener;
				h.method = m;
				h.info = m.getAnnotation(EventHandler.class);
				h.plugin = plugin;
				m.setAccessible(true);
				handlers.add(h);
			}
		handlers.sort(Comparator.comparing(h -> h.info.priority()));
	}

	public void callEvent(Event event) {
		// Dispatch goes by parameter type, so handlers taking abstract types such as PlayerEvent
		// run; Bukkit refuses to register those.
		for (Handler h : new ArrayList<Handler>(handlers))
			if (h.plugin.isEnabled() && h.method.getParameterTypes()[0].isInstance(event)
					&& !(h.info.ignoreCancelled() && event instanceof Cancellable && ((Cancellable) event).isCancelled()))
				try {
					h.method.invoke(h.listener, event);
				} catch (ReflectiveOperationException e) {
					CraftServer.current.error("Could not pass event " + event.getEventName() + " to " + h.plugin.getName(), e.getCause());
				}
	}
}
