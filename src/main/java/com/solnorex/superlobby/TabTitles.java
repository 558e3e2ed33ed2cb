package com.solnorex.superlobby;

import com.solnorex.superlobby.Utils.Packet;

import java.lang.reflect.Field;

import org.bukkit.entity.Player;

public class TabTitles {

	/**
	 * The 1.8 header/footer packet takes the header; the footer goes in its private field b.
	 */
	public static void send(Player p, String header, String footer) {
		try {
			Object packet = Packet.getNMSClass("PacketPlayOutPlayerListHeaderFooter").getConstructor(Packet.getNMSClass("IChatBaseComponent")).newInstance(Packet.chat(header));
			Field b = packet.getClass().getDeclaredField("b");
			b.setAccessible(true);
			b.set(packet, Packet.chat(footer));
			Packet.sendPacket(p, packet);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
