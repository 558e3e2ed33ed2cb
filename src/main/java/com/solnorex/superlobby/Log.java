/*
 * Writes &-coloured text to the server console; info puts the plugin tag in front.
 */
package com.solnorex.superlobby;

import com.solnorex.superlobby.Utils.Util;

import org.bukkit.Bukkit;

public class Log {

	public static void info(String text) {
		line("[SuperLobby] " + text);
	}

	public static void line(String text) {
		Bukkit.getConsoleSender().sendMessage(Util.rColor(text));
	}
}
