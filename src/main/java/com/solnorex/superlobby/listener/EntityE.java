/*
 * Stops explosions and item-frame harm in lobby worlds by passing each event to ItemEvent.cancel
 * with its flag. That method applies the flag and world checks.
 */
package com.solnorex.superlobby.listener;

import org.bukkit.entity.Entity;
import org.bukkit.entity.ItemFrame;
import org.bukkit.event.Cancellable;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.hanging.HangingBreakEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;

/**
 * In lobby worlds: DisableEntityExplode stops explosions; FrameProtect keeps item frames from
 * being broken, emptied or turned.
 */
public class EntityE implements Listener {

	@EventHandler
	public void onExplode(EntityExplodeEvent e) {
		// The check uses the world of the explosion's location.
		ItemEvent.cancel(e, "DisableEntityExplode", e.getLocation().getWorld());
	}

	@EventHandler
	public void onFrameBreak(HangingBreakEvent e) {
		frame(e, e.getEntity());
	}

	@EventHandler
	public void onFrameDamage(EntityDamageByEntityEvent e) {
		frame(e, e.getEntity());
	}

	@EventHandler
	public void onFrameTurn(PlayerInteractEntityEvent e) {
		frame(e, e.getRightClicked());
	}

	/**
	 * Damage and right-click events fire for any entity, so the ItemFrame test narrows all three
	 * handlers to frames.
	 */
	private void frame(Cancellable e, Entity entity) {
		if (entity instanceof ItemFrame)
			ItemEvent.cancel(e, "FrameProtect", entity.getWorld());
	}
}
