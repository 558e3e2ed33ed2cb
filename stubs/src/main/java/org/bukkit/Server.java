// Stand-in for the Bukkit 1.8.8 API (org.bukkit.Server): what a plug-in reaches through getServer().
package org.bukkit;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
	PluginManager getPluginManager();

	World getWorld(String name);

	BukkitScheduler getScheduler();
}
