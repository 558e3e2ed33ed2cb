// Stand-in for the Bukkit 1.8.8 API (org.bukkit.entity.HumanEntity); Player holds the state.
package org.bukkit.entity;

public abstract class HumanEntity extends Entity {
}
