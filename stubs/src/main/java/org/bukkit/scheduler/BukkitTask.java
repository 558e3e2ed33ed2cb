// Stand-in for the Bukkit 1.8.8 API (org.bukkit.scheduler.BukkitTask): a task waiting for its tick.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public class BukkitTask {
	final int id;
	final Plugin plugin;
	final Runnable task;
	final long period;
	long next;
	boolean cancelled;

	BukkitTask(int id, Plugin plugin, Runnable task, long next, long period) {
		this.id = id;
		this.plugin = plugin;
		this.task = task;
		this.next = next;
		this.period = period;
	}

	public int getTaskId() {
		return id;
	}

	public void cancel() {
		cancelled = true;
	}
}
