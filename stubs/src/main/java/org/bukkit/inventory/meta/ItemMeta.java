// Stand-in for the Bukkit 1.8.8 API (org.bukkit.inventory.meta.ItemMeta): display name and lore, printed as " NAME | lore1 | lore2".
package org.bukkit.inventory.meta;

import java.util.*;

public class ItemMeta implements Cloneable {
	private String name;
	private List<String> lore;

	public String getDisplayName() {
		return name;
	}

	public void setDisplayName(String name) {
		this.name = name;
	}

	public boolean hasDisplayName() {
		return name != null && !name.isEmpty();
	}

	public List<String> getLore() {
		return lore == null ? null : new ArrayList<String>(lore);
	}

	public void setLore(List<String> lore) {
		this.lore = lore == null ? null : new ArrayList<String>(lore);
	}

	public boolean hasLore() {
		return lore != null && !lore.isEmpty();
	}

	/**
	 * Not a Bukkit method; two metas match here when their class and printed name and lore agree.
	 */
	public boolean same(ItemMeta o) {
		return o != null && o.getClass() == getClass() && o.toString().equals(toString());
	}

	@Override
	public ItemMeta clone() {
		try {
			return (ItemMeta) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder(hasDisplayName() ? " " + name : "");
		if (lore != null)
			for (String l : lore)
				b.append(" | ").append(l);
		return b.toString();
	}
}
