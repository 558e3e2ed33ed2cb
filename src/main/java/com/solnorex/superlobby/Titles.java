/*
 * Shows a player a title and a subtitle through reflected PacketPlayOutTitle packets. One
 * constructor builds all three actions.
 */
package com.solnorex.superlobby;

import com.solnorex.superlobby.Utils.Packet;

import java.lang.reflect.Constructor;

import org.bukkit.entity.Player;

public class Titles {

	/**
	 * Sends the times, then the title and the subtitle, as 1.8 title packets.
	 */
	public static void sendTitles(Player p, int fadeIn, int stay, int fadeOut, String title, String subtitle) {
		try {
			Class<?> action = Packet.getNMSClass("PacketPlayOutTitle$EnumTitleAction");
			Constructor<?> c = Packet.getNMSClass("PacketPlayOutTitle").getConstructor(action, Packet.getNMSClass("IChatBaseComponent"), int.class, int.class, int.class);
			// The TIMES packet carries no text, so its component slot is null.
			Packet.sendPacket(p, c.newInstance(action.getField("TIMES").get(null), null, fadeIn, stay, fadeOut));
			Packet.sendPacket(p, c.newInstance(action.getField("TITLE").get(null), Packet.chat(title), fadeIn, stay, fadeOut));
			Packet.sendPacket(p, c.newInstance(action.getField("SUBTITLE").get(null), Packet.chat(subtitle), fadeIn, stay, fadeOut));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
