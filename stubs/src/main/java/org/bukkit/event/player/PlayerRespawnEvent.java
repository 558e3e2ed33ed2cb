// Stand-in for the Bukkit 1.8.8 API: org.bukkit.event.player.PlayerRespawnEvent.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class PlayerRespawnEvent extends PlayerEvent {
	/**
	 * No setRespawnLocation, unlike Bukkit.
	 */
	private final Location location;

	public PlayerRespawnEvent(Player player, Location location) {
		super(player);
		this.location = location;
	}

	public Location getRespawnLocation() {
		return location;
	}
}
