// Stand-in for the Bukkit 1.8.8 API (org.bukkit.entity.Entity): an entity at a location.
package org.bukkit.entity;

import org.bukkit.*;

public class Entity {
	protected Location loc;
	private float fallDistance;

	public World getWorld() {
		return loc.getWorld();
	}

	public Location getLocation() {
		return loc;
	}

	public boolean teleport(Location location) {
		loc = location;
		return true;
	}

	public void setFallDistance(float distance) {
		fallDistance = distance;
	}
}
