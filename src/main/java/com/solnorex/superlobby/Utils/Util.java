/*
 * Static helpers: & colour translation for one string or a list, integer and double checks, and
 * two repeating sync tasks. One task keeps the lobby worlds at day; the other shows boss-bar
 * announcements in turn.
 */
package com.solnorex.superlobby.Utils;

import com.solnorex.superlobby.SuperLobby;
import com.solnorex.superlobby.Variable;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.inventivetalent.bossbar.BossBarAPI;

public class Util {

	public static String rColor(String s) {
		return ChatColor.translateAlternateColorCodes('&', s);
	}

	/**
	 * Returns a new list and leaves the given list unchanged.
	 */
	public static List<String> rColorList(List<String> list) {
		List<String> l = new ArrayList<String>();
		for (String s : list)
			l.add(rColor(s));
		return l;
	}

	/**
	 * Integer.parseInt(null) throws NumberFormatException, so null gives false here.
	 */
	public static boolean isint(String s) {
		try {
			Integer.parseInt(s);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}

	/**
	 * Double.parseDouble(null) throws NullPointerException instead, so that is caught too.
	 */
	public static boolean isdouble(String s) {
		try {
			Double.parseDouble(s);
			return true;
		} catch (NumberFormatException | NullPointerException e) {
			return false;
		}
	}

	/**
	 * Every 100 ticks, while AlwaysDay is true, the lobby worlds that exist are set to day.
	 */
	public static void AlwaysDay() {
		// Starts at once (delay 0) and repeats every 100 ticks.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(SuperLobby.getInstance(), new Runnable() {
			public void run() {
				if (!SuperLobby.config.getBoolean("AlwaysDay"))
					return;
				for (String name : SuperLobby.worlds) {
					World w = Bukkit.getWorld(name);
					if (w != null)
						w.setTime(1000);
				}
			}
		}, 0L, 100L);
	}

	/**
	 * Counts ticks and every BossBarAnnouncer.interval ticks shows the next message, in turn, to
	 * the players in lobby worlds. The settings are read on each run, so a reload takes effect.
	 */
	public static void bossbar() {
		Bukkit.getScheduler().scheduleSyncRepeatingTask(SuperLobby.getInstance(), new Runnable() {
			// Both counters live in the Runnable for as long as the task runs, so a reload does
			// not reset them.
			int ticks, next;

			public void run() {
				if (!SuperLobby.bossbar || !SuperLobby.config.getBoolean("BossBarAnnouncer.Enable"))
					return;
				// With an interval of 200, the 200th run passes and resets ticks. With 0 or 1,
				// every run passes.
				if (++ticks < SuperLobby.config.getInt("BossBarAnnouncer.interval"))
					return;
				ticks = 0;
				List<String> m = SuperLobby.config.getStringList("BossBarAnnouncer.Messages");
				if (m.isEmpty())
					return;
				// With two messages, next gives indexes 0, 1, 0, 1 and so on. The modulo keeps the
				// index in range if the list shrinks.
				String text = m.get(next++ % m.size());
				BossBarAPI.Color bc = BossBarAPI.Color.valueOf(SuperLobby.config.getString("BossBarAnnouncer.Color"));
				BossBarAPI.Style bs = BossBarAPI.Style.valueOf(SuperLobby.config.getString("BossBarAnnouncer.Style"));
				int time = SuperLobby.config.getInt("BossBarAnnouncer.Time");
				// Only players whose world name is in SuperLobby.worlds see the bar, and
				// placeholders are filled for each of them.
				for (Player p : Bukkit.getOnlinePlayers())
					if (SuperLobby.worlds.contains(p.getWorld().getName()))
						BossBarAPI.addBar(p, new TextComponent(Variable.replaceVariables(text, p)), bc, bs, 1.0f, time, 2);
			}
		}, 1L, 1L);
	}
}
