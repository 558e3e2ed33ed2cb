// Stand-in for Minecraft server 1.8.8 internals (net.minecraft.server.v1_8_R3.PacketPlayOutChat): position 2 is the action bar.
package net.minecraft.server.v1_8_R3;

import org.bukkit.entity.Player;

public class PacketPlayOutChat implements Packet {
	private final IChatBaseComponent a;
	private final byte b;

	public PacketPlayOutChat(IChatBaseComponent text, byte position) {
		a = text;
		b = position;
	}

	public void show(Player player) {
		player.out((b == 2 ? "actionbar: " : "") + a.getText());
	}
}
