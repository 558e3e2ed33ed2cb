// Stand-in for the Bukkit 1.8.8 API (org.bukkit.plugin.messaging.Messenger): the outgoing channels each plug-in registered.
package org.bukkit.plugin.messaging;

import java.util.*;
import org.bukkit.plugin.Plugin;

public class Messenger {
	private final Set<String> outgoing = new HashSet<String>();

	public void registerOutgoingPluginChannel(Plugin plugin, String channel) {
		outgoing.add(plugin.getName() + " " + channel);
	}

	public boolean isOutgoingChannelRegistered(Plugin plugin, String channel) {
		return outgoing.contains(plugin.getName() + " " + channel);
	}
}
