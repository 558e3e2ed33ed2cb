// Stand-in for Minecraft server 1.8.8 internals (net.minecraft.server.v1_8_R3.PlayerConnection).
package net.minecraft.server.v1_8_R3;

import org.bukkit.entity.Player;

public class PlayerConnection {
	private final Player player;

	public PlayerConnection(Player player) {
		this.player = player;
	}

	/**
	 * Shows the packet at once and sends nothing.
	 */
	public void sendPacket(Packet packet) {
		packet.show(player);
	}
}
