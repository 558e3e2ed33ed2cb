// Stand-in for Minecraft server 1.8.8 internals (net.minecraft.server.v1_8_R3.PacketPlayOutPlayerListHeaderFooter): the footer b is set by reflection.
package net.minecraft.server.v1_8_R3;

import org.bukkit.entity.Player;

public class PacketPlayOutPlayerListHeaderFooter implements Packet {
	private IChatBaseComponent a;
	private IChatBaseComponent b;

	public PacketPlayOutPlayerListHeaderFooter(IChatBaseComponent header) {
		a = header;
	}

	public void show(Player player) {
		if (a != null)
			player.out("tab header: " + a.getText());
		if (b != null)
			player.out("tab footer: " + b.getText());
	}
}
