// Stand-in for the Bukkit 1.8.8 API (org.bukkit.inventory.meta.FireworkMeta): effects and power.
package org.bukkit.inventory.meta;

import java.util.*;
import org.bukkit.FireworkEffect;

public class FireworkMeta extends ItemMeta {
	private List<FireworkEffect> effects = new ArrayList<FireworkEffect>();
	private int power;

	/**
	 * Null effects are accepted here; Bukkit rejects them.
	 */
	public void addEffect(FireworkEffect effect) {
		effects.add(effect);
	}

	public List<FireworkEffect> getEffects() {
		return new ArrayList<FireworkEffect>(effects);
	}

	public int getPower() {
		return power;
	}

	public void setPower(int power) {
		if (power < 0 || power > 127)
			throw new IllegalArgumentException("Power cannot be less than 0 or greater than 127");
		this.power = power;
	}

	@Override
	public FireworkMeta clone() {
		FireworkMeta m = (FireworkMeta) super.clone();
		m.effects = getEffects();
		return m;
	}
}
