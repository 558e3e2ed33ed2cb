// Stand-in for Minecraft server 1.8.8 internals (net.minecraft.server.v1_8_R3.PacketPlayOutTitle).
package net.minecraft.server.v1_8_R3;

import org.bukkit.entity.Player;

public class PacketPlayOutTitle implements Packet {
	public enum EnumTitleAction {
		TITLE, SUBTITLE, TIMES, CLEAR, RESET
	}

	private final EnumTitleAction a;
	private final IChatBaseComponent b;
	private final int c, d, e;

	public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text, int fadeIn, int stay, int fadeOut) {
		a = action;
		b = text;
		c = fadeIn;
		d = stay;
		e = fadeOut;
	}

	/**
	 * Prints a line for the player, while the game encodes and sends the packet.
	 */
	public void show(Player player) {
		if (a == EnumTitleAction.TIMES)
			player.out("title times: " + c + " " + d + " " + e);
		else if (a == EnumTitleAction.TITLE || a == EnumTitleAction.SUBTITLE)
			player.out(a.name().toLowerCase() + ": " + b.getText());
		else
			player.out("title " + a.name().toLowerCase());
	}
}
