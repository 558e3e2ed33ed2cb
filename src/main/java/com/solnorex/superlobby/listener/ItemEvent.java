/*
 * Runs lobby items on right-click and cancels drops, inventory clicks, item wear and pickups when
 * each one's config flag is set. The shared cancel method does the flag, world and cancelled
 * checks, and EntityE uses it too.
 */
package com.solnorex.superlobby.listener;

import com.solnorex.superlobby.Item;
import com.solnorex.superlobby.SuperLobby;

import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemDamageEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;

/**
 * Lobby items run their commands on right-click; each protection applies only while its flag is
 * true, in lobby worlds, to events not already cancelled.
 */
public class ItemEvent implements Listener {

	@EventHandler
	public void onUse(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		// Left clicks and physical actions, and any click outside a lobby world, pass untouched.
		if (!SuperLobby.worlds.contains(p.getWorld().getName()) || (e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK))
			return;
		// The loop does not stop at the first match, so every item that matches the held stack is
		// executed.
		for (Item item : SuperLobby.items)
			if (item.matches(e.getItem(), p)) {
				// Cancelling keeps the item from being used in its usual way while its commands
				// run.
				e.setCancelled(true);
				item.execute(p);
			}
	}

	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
		cancel(e, "DisableDropItem", e.getPlayer().getWorld());
	}

	/**
	 * HIGHEST, so that PlayerE.MenuClick (NORMAL) still sees menu clicks uncancelled.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onMove(InventoryClickEvent e) {
		cancel(e, "DisableItemMove", e.getWhoClicked().getWorld());
	}

	@EventHandler
	public void onDamage(PlayerItemDamageEvent e) {
		cancel(e, "DisableItemDamage", e.getPlayer().getWorld());
	}

	@EventHandler
	public void onPickup(PlayerPickupItemEvent e) {
		cancel(e, "DisablePickUpItems", e.getPlayer().getWorld());
	}

	/**
	 * A flag missing from config reads as false, which turns that protection off. The method only
	 * ever sets cancellation on and never clears it.
	 */
	static void cancel(Cancellable e, String flag, World w) {
		if (SuperLobby.config.getBoolean(flag) && SuperLobby.worlds.contains(w.getName()) && !e.isCancelled())
			e.setCancelled(true);
	}
}
