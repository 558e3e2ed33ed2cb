// Stand-in for the Bukkit 1.8.8 API: org.bukkit.event.player.PlayerPickupItemEvent.
package org.bukkit.event.player;

import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerPickupItemEvent extends PlayerEvent implements Cancellable {
	private final Item item;

	/**
	 * remaining is dropped; Bukkit's getRemaining returns it.
	 */
	public PlayerPickupItemEvent(Player player, Item item, int remaining) {
		super(player);
		this.item = item;
	}

	public Item getItem() {
		return item;
	}
}
