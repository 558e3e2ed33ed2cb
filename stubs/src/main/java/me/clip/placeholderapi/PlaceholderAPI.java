// Stand-in for PlaceholderAPI (me.clip.placeholderapi.PlaceholderAPI): fills %player_name% and %player_world%.
package me.clip.placeholderapi;

import org.bukkit.entity.Player;

public class PlaceholderAPI {
	public static String setPlaceholders(Player player, String text) {
		return text == null ? null : text.replace("%player_name%", player.getName()).replace("%player_world%", player.getWorld().getName());
	}
}
