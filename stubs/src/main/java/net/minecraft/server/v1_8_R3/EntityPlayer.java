// Stand-in for Minecraft server 1.8.8 internals (net.minecraft.server.v1_8_R3.EntityPlayer): the handle holding the connection.
package net.minecraft.server.v1_8_R3;

import org.bukkit.entity.Player;

public class EntityPlayer {
	public final PlayerConnection playerConnection;

	public EntityPlayer(Player player) {
		playerConnection = new PlayerConnection(player);
	}
}
