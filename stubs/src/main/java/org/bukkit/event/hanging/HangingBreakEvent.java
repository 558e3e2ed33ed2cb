// Stand-in for the Bukkit 1.8.8 API: org.bukkit.event.hanging.HangingBreakEvent.
package org.bukkit.event.hanging;

import org.bukkit.entity.Hanging;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class HangingBreakEvent extends Event implements Cancellable {
	private final Hanging hanging;

	/**
	 * Takes no RemoveCause, unlike Bukkit.
	 */
	public HangingBreakEvent(Hanging hanging) {
		this.hanging = hanging;
	}

	public Hanging getEntity() {
		return hanging;
	}
}
