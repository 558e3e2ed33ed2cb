// Stand-in for the Bukkit 1.8.8 API (org.bukkit.entity.Hanging).
package org.bukkit.entity;

public class Hanging extends Entity {
}
