// Stand-in for the Bukkit 1.8.8 API: org.bukkit.event.inventory.InventoryClickEvent (cancelling is a plain flag).
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable {
	private final HumanEntity who;
	private final Inventory top, clicked;
	private final int slot;

	public InventoryClickEvent(HumanEntity who, Inventory top, Inventory clicked, int slot) {
		this.who = who;
		this.top = top;
		this.clicked = clicked;
		this.slot = slot;
	}

	public HumanEntity getWhoClicked() {
		return who;
	}

	public Inventory getInventory() {
		return top;
	}

	public Inventory getClickedInventory() {
		return clicked;
	}

	public int getSlot() {
		return slot;
	}

	/**
	 * Simply top size plus slot; Bukkit numbers a player's hotbar after the other bottom slots.
	 */
	public int getRawSlot() {
		return clicked == top ? slot : top.getSize() + slot;
	}

	public ItemStack getCurrentItem() {
		return clicked.getItem(slot);
	}
}
