// Stand-in for the Bukkit 1.8.8 API: org.bukkit.event.entity.FoodLevelChangeEvent.
package org.bukkit.event.entity;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;

public class FoodLevelChangeEvent extends EntityEvent implements Cancellable {
	/**
	 * Final, with no setFoodLevel as Bukkit has.
	 */
	private final int level;

	public FoodLevelChangeEvent(HumanEntity who, int level) {
		super(who);
		this.level = level;
	}

	@Override
	public HumanEntity getEntity() {
		return (HumanEntity) entity;
	}

	public int getFoodLevel() {
		return level;
	}
}
