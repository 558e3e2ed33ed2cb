package com.solnorex.superlobby;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;

/**
 * A menu item: an Item with a price (shown for <price>), keep-open, permission-to-view and a slot
 * anywhere in its menu. Menu items run their commands with no cooldown.
 */
public class mItem extends Item {
	private int price, slot, maxslot = 53;
	private boolean kopen, pview;

	public mItem(Material mat) {
		super(mat);
		cooldownSeconds = -1;
	}

	public int getPrice() {
		return price;
	}

	/**
	 * Must run before setName and setLore, which fill in <price>.
	 */
	public void setPrice(Integer price) {
		this.price = price;
	}

	@Override
	public void setName(String name) {
		super.setName(name == null ? null : name.replace("<price>", String.valueOf(price)));
	}

	@Override
	public void setLore(List<String> list) {
		List<String> l = new ArrayList<String>();
		for (String line : list)
			l.add(line.replace("<price>", String.valueOf(price)));
		super.setLore(l);
	}

	/**
	 * Rows clamp to 1..6 as in Menu.getSlot; slots then clamp to 0..rows*9-1.
	 */
	public void setMaxrows(int rows) {
		maxslot = Math.max(1, Math.min(rows, 6)) * 9 - 1;
	}

	@Override
	public void setSlot(Integer slot) {
		this.slot = Math.max(0, Math.min(slot, maxslot));
	}

	public int getSlot() {
		return slot;
	}

	public void setkOpen(Boolean kopen) {
		this.kopen = kopen;
	}

	public boolean kOpen() {
		return kopen;
	}

	public void setPermissionToView(Boolean pview) {
		this.pview = pview;
	}

	public boolean getPermissionToView() {
		return pview;
	}

	public boolean isCommand() {
		return commands != null;
	}
}
