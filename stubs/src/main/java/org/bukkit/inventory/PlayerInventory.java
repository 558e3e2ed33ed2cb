// Stand-in for the Bukkit 1.8.8 API (org.bukkit.inventory.PlayerInventory): 36 slots, 0-8 the hotbar.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
	private int held;

	public PlayerInventory() {
		super(36, "container.inventory");
	}

	public int getHeldItemSlot() {
		return held;
	}

	public void setHeldItemSlot(int slot) {
		held = slot;
	}
}
