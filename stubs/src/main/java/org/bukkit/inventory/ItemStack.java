// Stand-in for the Bukkit 1.8.8 API (org.bukkit.inventory.ItemStack): printed as TYPE xAMOUNT NAME | lore.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.*;

public class ItemStack {
	private final Material type;
	private int amount;
	private short durability;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short durability) {
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}

	public ItemStack(ItemStack stack) {
		this(stack.type, stack.amount, stack.durability);
		setItemMeta(stack.meta);
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return durability;
	}

	public void setDurability(short durability) {
		this.durability = durability;
	}

	public ItemMeta getItemMeta() {
		if (meta != null)
			return meta.clone();
		return type == Material.AIR ? null : type == Material.SKULL_ITEM ? new SkullMeta()
				: type == Material.FIREWORK ? new FireworkMeta() : new ItemMeta();
	}

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta == null ? null : meta.clone();
		return true;
	}

	/**
	 * Any stored meta counts, even empty, unlike Bukkit.
	 */
	public boolean hasItemMeta() {
		return meta != null;
	}

	/**
	 * Meta is compared by class, name, lore and skull owner only; unlike Bukkit, firework effects
	 * and power don't count.
	 */
	public boolean isSimilar(ItemStack o) {
		ItemMeta a = getItemMeta(), b = o == null ? null : o.getItemMeta();
		return o != null && type == o.type && durability == o.durability && (a == null ? b == null : a.same(b));
	}

	@Override
	public String toString() {
		return type + " x" + amount + (meta == null ? "" : meta);
	}
}
