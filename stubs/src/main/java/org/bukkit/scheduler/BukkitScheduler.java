// Stand-in for the Bukkit 1.8.8 API (org.bukkit.scheduler.BukkitScheduler): sync tasks, run only when the server ticks;
// async tasks, each on a daemon thread of its own named "async task N".
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final List<BukkitTask> tasks = new ArrayList<BukkitTask>();
	private long tick;
	private int ids;

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		return runTaskTimer(plugin, task, delay, -1).getTaskId();
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		return runTaskTimer(plugin, task, delay, period).getTaskId();
	}

	/**
	 * Starts its own thread at once, and cancel cannot stop it; Bukkit queues async tasks to the
	 * next tick and runs them on a pooled thread.
	 */
	public synchronized BukkitTask runTaskAsynchronously(Plugin plugin, Runnable task) {
		BukkitTask t = new BukkitTask(++ids, plugin, task, tick, -1);
		Thread thread = new Thread(() -> {
			try {
				task.run();
			} catch (Throwable e) {
				CraftServer.current.error("Task #" + t.id + " for " + plugin.getName() + " generated an exception", e);
			}
		}, "async task " + t.id);
		thread.setDaemon(true);
		thread.start();
		return t;
	}

	public synchronized BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
		BukkitTask t = new BukkitTask(++ids, plugin, task, tick + Math.max(delay, 0), period == 0 ? 1 : Math.max(period, -1));
		tasks.add(t);
		return t;
	}

	public synchronized void heartbeat() {
		tick++;
		for (BukkitTask t : new ArrayList<BukkitTask>(tasks))
			if (!t.cancelled && t.next <= tick) {
				try {
					t.task.run();
				} catch (Throwable e) {
					CraftServer.current.error("Task #" + t.id + " for " + t.plugin.getName() + " generated an exception", e);
				}
				if (t.period < 0)
					t.cancelled = true;
				t.next = tick + t.period;
			}
		tasks.removeIf(t -> t.cancelled);
	}

	public synchronized void cancelAllTasks() {
		tasks.clear();
	}
}
