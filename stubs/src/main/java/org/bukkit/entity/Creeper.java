// Stand-in for the Bukkit 1.8.8 API (org.bukkit.entity.Creeper).
package org.bukkit.entity;

public class Creeper extends Entity {
}
