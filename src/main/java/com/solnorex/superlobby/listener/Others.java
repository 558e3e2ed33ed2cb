/*
 * Stops rain in listed worlds while DisableRain is set. toWeatherState() is true only when rain
 * starts, so only that change is cancelled and clearing weather still goes through.
 */
package com.solnorex.superlobby.listener;

import com.solnorex.superlobby.SuperLobby;

import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.weather.WeatherChangeEvent;

public class Others implements Listener {
	@EventHandler(priority = EventPriority.HIGH)
	public void NoRain(WeatherChangeEvent e) {
		if(SuperLobby.config.getBoolean("DisableRain")) {
			if(SuperLobby.worlds.contains(e.getWorld().getName()) && !e.isCancelled()) {
				e.setCancelled(e.toWeatherState());
			}
		}
	}

}
