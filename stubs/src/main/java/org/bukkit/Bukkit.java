// Stand-in for the Bukkit 1.8.8 API (org.bukkit.Bukkit): static access to the running CraftServer.
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	public static Server getServer() {
		return CraftServer.current;
	}

	/**
	 * Returns a fixed string, while Bukkit gives the running server's version.
	 */
	public static String getBukkitVersion() {
		return "1.8.8-R0.1-SNAPSHOT";
	}

	public static Messenger getMessenger() {
		return CraftServer.current.messenger;
	}

	public static PluginManager getPluginManager() {
		return CraftServer.current.getPluginManager();
	}

	public static ServicesManager getServicesManager() {
		return CraftServer.current.services;
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return CraftServer.current.getOnlinePlayers();
	}

	public static BukkitScheduler getScheduler() {
		return CraftServer.current.getScheduler();
	}

	public static ConsoleCommandSender getConsoleSender() {
		return CraftServer.current.console;
	}

	public static boolean dispatchCommand(CommandSender sender, String line) {
		return CraftServer.current.dispatchCommand(sender, line);
	}

	public static int broadcastMessage(String message) {
		return CraftServer.current.broadcastMessage(message);
	}

	/**
	 * The holder is dropped here, while Bukkit's inventory keeps it for getHolder.
	 */
	public static Inventory createInventory(InventoryHolder holder, int size, String title) {
		if (title.length() > 32)
			throw new IllegalArgumentException("Title for custom inventory must be less than 32 characters");
		return new Inventory(size, title);
	}

	public static List<World> getWorlds() {
		return CraftServer.current.getWorlds();
	}

	public static World getWorld(String name) {
		return CraftServer.current.getWorld(name);
	}
}
