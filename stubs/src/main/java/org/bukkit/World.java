// Stand-in for the Bukkit 1.8.8 API (org.bukkit.World): a world held in memory, its time advanced by each tick.
package org.bukkit;

import org.bukkit.entity.Entity;

public class World {
	private final String name;
	private final Location spawn;
	private long time;

	public World(String name) {
		this.name = name;
		spawn = new Location(this, 0.5, 64, 0.5, 0, 0);
	}

	public String getName() {
		return name;
	}

	public Location getSpawnLocation() {
		return spawn;
	}

	public void setTime(long time) {
		this.time = (time % 24000 + 24000) % 24000;
	}

	public long getTime() {
		return time;
	}

	public <T extends Entity> T spawn(Location location, Class<T> type) {
		try {
			T e = type.newInstance();
			e.teleport(location);
			return e;
		} catch (ReflectiveOperationException x) {
			throw new IllegalArgumentException("Cannot spawn an entity for " + type.getName(), x);
		}
	}
}
