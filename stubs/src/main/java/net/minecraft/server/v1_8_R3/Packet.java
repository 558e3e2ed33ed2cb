// Stand-in for Minecraft server 1.8.8 internals (net.minecraft.server.v1_8_R3.Packet): a packet prints what it shows the player.
package net.minecraft.server.v1_8_R3;

import org.bukkit.entity.Player;

public interface Packet {
	void show(Player player);
}
