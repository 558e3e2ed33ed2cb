package com.solnorex.superlobby;

import com.solnorex.superlobby.Utils.Util;

import java.util.ArrayList;
import java.util.List;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.entity.Player;

public class Variable {

	/**
	 * Fills <player>, then PlaceholderAPI's placeholders when it is hooked, then the & colour
	 * codes. A null text (such as an unset skull owner) stays null.
	 */
	public static String replaceVariables(String text, Player p) {
		if (text == null)
			return null;
		text = text.replace("<player>", p.getName());
		if (SuperLobby.Placeholder)
			text = PlaceholderAPI.setPlaceholders(p, text);
		return Util.rColor(text);
	}

	public static List<String> rVariablesList(List<String> list, Player p) {
		List<String> l = new ArrayList<String>();
		for (String s : list)
			l.add(replaceVariables(s, p));
		return l;
	}
}
