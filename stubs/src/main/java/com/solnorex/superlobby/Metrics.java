// Stand-in for bStats Metrics (com.solnorex.superlobby.Metrics): sends nothing.
package com.solnorex.superlobby;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
	public Metrics(JavaPlugin plugin) {
	}
}
