// Stand-in for the Bukkit 1.8.8 API (org.bukkit.entity.Firework): prints its launch when its meta is set.
package org.bukkit.entity;

import org.bukkit.FireworkEffect;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.inventory.meta.FireworkMeta;

public class Firework extends Entity {
	private FireworkMeta meta = new FireworkMeta();

	public FireworkMeta getFireworkMeta() {
		return meta.clone();
	}

	public void setFireworkMeta(FireworkMeta meta) {
		this.meta = meta.clone();
		StringBuilder b = new StringBuilder("[" + getWorld().getName() + "] firework ");
		for (FireworkEffect e : meta.getEffects())
			b.append(e.getType()).append(' ');
		CraftServer.current.print(b + "power " + meta.getPower());
	}
}
