// Stand-in for the Bukkit 1.8.8 API: org.bukkit.event.EventPriority (called in declaration order).
package org.bukkit.event;

public enum EventPriority {
	LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
