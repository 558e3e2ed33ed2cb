// Stand-in for the Bukkit 1.8.8 API (org.bukkit.block.Block): a block at a location.
package org.bukkit.block;

import org.bukkit.*;

public class Block {
	private final Location loc;

	public Block(Location loc) {
		this.loc = loc;
	}

	public World getWorld() {
		return loc.getWorld();
	}

	public Location getLocation() {
		return loc;
	}
}
