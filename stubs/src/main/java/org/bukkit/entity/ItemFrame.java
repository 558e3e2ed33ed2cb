// Stand-in for the Bukkit 1.8.8 API (org.bukkit.entity.ItemFrame).
package org.bukkit.entity;

public class ItemFrame extends Hanging {
}
