// Stand-in for the Bukkit 1.8.8 API: org.bukkit.event.Event (it also holds the cancel flag of the Cancellable events).
package org.bukkit.event;

public abstract class Event {
	private boolean cancelled;

	public String getEventName() {
		return getClass().getSimpleName();
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
