/*
 * Cancels block break, place and burn events in worlds listed in SuperLobby.worlds, each only
 * while its own config flag is true. For break and place, ops and holders of superlobby.staff may
 * act only while in creative mode, and all other players are blocked. Events that another listener
 * has already cancelled are left untouched.
 */
package com.solnorex.superlobby.listener;

import com.solnorex.superlobby.SuperLobby;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockBurnEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockEvent implements Listener {
	
	@EventHandler()
	public void onBlockBreak(BlockBreakEvent e) {
	
		if(SuperLobby.config.getBoolean("DisableBlockBreak")){
			Player p = e.getPlayer();
			if(SuperLobby.worlds.contains(p.getWorld().getName()) && !e.isCancelled()) {
				if(p.isOp() || p.hasPermission("superlobby.staff")) {
					if(p.getGameMode()==GameMode.CREATIVE) {
						// Reached only when the event is not yet cancelled, so this keeps it
						// allowed.
						e.setCancelled(false);
					}else {
						e.setCancelled(true);
					}
				}else {
					e.setCancelled(true);
				}
			}
		}
	}	
	@EventHandler()
	public void onBlockPlace(BlockPlaceEvent e) {
		if(SuperLobby.config.getBoolean("DisableBlockPlace")){
			Player p = e.getPlayer();
			if(SuperLobby.worlds.contains(p.getWorld().getName()) && !e.isCancelled()) {
				if(p.isOp() || p.hasPermission("superlobby.staff")) {
					if(p.getGameMode()==GameMode.CREATIVE) {
						e.setCancelled(false);
					}else {
						e.setCancelled(true);
					}
				}else {
					e.setCancelled(true);
				}
			}
		}
			
	}
	
	@EventHandler
	public void onFire(BlockBurnEvent e){
		if(SuperLobby.config.getBoolean("DisableBlockBurn")) {
			// Burning has no player, so no exemption applies and every burn in a listed world is
			// stopped.
			if(SuperLobby.worlds.contains(e.getBlock().getWorld().getName()) && !e.isCancelled()) {
				e.setCancelled(true);
			}
		}
	}
}
