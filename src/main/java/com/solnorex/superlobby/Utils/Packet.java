package com.solnorex.superlobby.Utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Server-internal classes and packets, reached by reflection (net.minecraft.server.<version>).
 */
public class Packet {

	public static Class<?> getNMSClass(String name) throws ClassNotFoundException {
		String version = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
		return Class.forName("net.minecraft.server." + version + "." + name);
	}

	public static void sendPacket(Player player, Object packet) throws Exception {
		Object handle = player.getClass().getMethod("getHandle").invoke(player);
		Object connection = handle.getClass().getField("playerConnection").get(handle);
		connection.getClass().getMethod("sendPacket", getNMSClass("Packet")).invoke(connection, packet);
	}

	/**
	 * A chat component holding text as is: quotes, backslashes and line breaks are JSON-escaped.
	 */
	public static Object chat(String text) throws Exception {
		String json = "{\"text\":\"" + text.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n") + "\"}";
		return getNMSClass("IChatBaseComponent").getDeclaredClasses()[0].getMethod("a", String.class).invoke(null, json);
	}
}
