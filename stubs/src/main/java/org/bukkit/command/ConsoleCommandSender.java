// Stand-in for the Bukkit 1.8.8 API (org.bukkit.command.ConsoleCommandSender): prints as [console] text and holds every permission.
package org.bukkit.command;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

public class ConsoleCommandSender implements CommandSender {
	public void sendMessage(String message) {
		CraftServer.current.print("[console] " + message);
	}

	public boolean hasPermission(String node) {
		if (node == null)
			throw new IllegalArgumentException("Permission name cannot be null");
		return true;
	}

	public String getName() {
		return "CONSOLE";
	}
}
