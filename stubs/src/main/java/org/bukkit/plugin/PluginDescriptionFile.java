// Stand-in for the Bukkit 1.8.8 API (org.bukkit.plugin.PluginDescriptionFile): name, version and commands of a plugin.yml.
package org.bukkit.plugin;

import java.util.*;

public class PluginDescriptionFile {
	private final String name, version;
	private final Set<String> commands = new HashSet<String>();

	public PluginDescriptionFile(Map<String, Object> yml) {
		// Missing keys become the text null; Bukkit rejects such descriptions.
		name = String.valueOf(yml.get("name"));
		version = String.valueOf(yml.get("version"));
		if (yml.get("commands") != null)
			for (Object c : ((Map<?, ?>) yml.get("commands")).keySet())
				commands.add(String.valueOf(c));
	}

	public String getName() {
		return name;
	}

	public String getVersion() {
		return version;
	}

	public Set<String> getCommands() {
		return commands;
	}
}
