// Stand-in for the Bukkit 1.8.8 API (org.bukkit.inventory.Inventory): slots of item stacks held in memory.
package org.bukkit.inventory;

import java.util.*;
import org.bukkit.Material;

/**
 * A concrete class here; in Bukkit, Inventory is an interface the server implements.
 */
public class Inventory {
	private final String title;
	private final ItemStack[] items;

	public Inventory(int size, String title) {
		this.title = title;
		items = new ItemStack[size];
	}

	public String getName() {
		return title;
	}

	public String getTitle() {
		return title;
	}

	public int getSize() {
		return items.length;
	}

	public void setItem(int slot, ItemStack stack) {
		items[slot] = stack == null || stack.getType() == Material.AIR ? null : new ItemStack(stack);
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for (int k = 0; k < stacks.length; k++) {
			ItemStack s = new ItemStack(stacks[k]);
			int max = s.getType().getMaxStackSize();
			for (int pass = 0; pass < 2; pass++)
				for (int i = 0; i < items.length && s.getAmount() > 0; i++)
					if (pass == 0 ? items[i] != null && items[i].isSimilar(s) && items[i].getAmount() < max : items[i] == null) {
						if (items[i] == null) {
							items[i] = new ItemStack(s);
							items[i].setAmount(0);
						}
						int n = Math.min(s.getAmount(), max - items[i].getAmount());
						items[i].setAmount(items[i].getAmount() + n);
						s.setAmount(s.getAmount() - n);
					}
			if (s.getAmount() > 0)
				left.put(k, s);
		}
		return left;
	}

	public void clear() {
		Arrays.fill(items, null);
	}

	public ItemStack[] getContents() {
		return items.clone();
	}
}
