// Stand-in for the Bukkit 1.8.8 API (org.bukkit.Material): a part of the 1.8 materials with their old ids.
package org.bukkit;

public enum Material {
	AIR(0), STONE(1), GRASS(2), DIRT(3), WOOL(35), GOLD_BLOCK(41), CHEST(54), BOW(261, 1), DIAMOND(264),
	IRON_INGOT(265), GOLD_INGOT(266), DIAMOND_SWORD(276, 1), MILK_BUCKET(335, 1), BOOK(340), COMPASS(345),
	WATCH(347), ENDER_PEARL(368, 16), EMERALD(388), ITEM_FRAME(389), SKULL_ITEM(397), NETHER_STAR(399),
	FIREWORK(401);

	private final int id, max;

	Material(int id) {
		this(id, 64);
	}

	Material(int id, int max) {
		this.id = id;
		this.max = max;
	}

	public int getId() {
		return id;
	}

	public int getMaxStackSize() {
		return max;
	}

	public static Material getMaterial(int id) {
		for (Material m : values())
			if (m.id == id)
				return m;
		return null;
	}

	public static Material getMaterial(String name) {
		for (Material m : values())
			if (m.name().equals(name))
				return m;
		return null;
	}
}
