// Stand-in for the PlayerPoints API (org.black_ixx.playerpoints.PlayerPointsAPI): points by player id, in memory.
package org.black_ixx.playerpoints;

import java.util.*;

public class PlayerPointsAPI {
	private final Map<UUID, Integer> points = new HashMap<UUID, Integer>();

	public boolean give(UUID id, int amount) {
		if (amount <= 0)
			return false;
		points.put(id, look(id) + amount);
		return true;
	}

	public int look(UUID id) {
		Integer p = points.get(id);
		return p == null ? 0 : p;
	}
}
