// Stand-in for the Bukkit 1.8.8 API (org.bukkit.inventory.meta.SkullMeta): the skull owner's name.
package org.bukkit.inventory.meta;

public class SkullMeta extends ItemMeta {
	private String owner;

	public String getOwner() {
		return owner;
	}

	public boolean setOwner(String owner) {
		if (owner != null && owner.length() > 16)
			return false;
		this.owner = owner;
		return true;
	}

	@Override
	public boolean same(ItemMeta o) {
		return super.same(o) && (owner == null ? ((SkullMeta) o).owner == null : owner.equals(((SkullMeta) o).owner));
	}
}
