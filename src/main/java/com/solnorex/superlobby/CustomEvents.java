/*
 * Holds what one permission-keyed entry gives on join and quit: a join message, a quit message, a
 * firework spec and a sound name, each optional. Each has a setter and a has-check that is true
 * once a non-null value is set. sendFirework and sendSound parse the stored text on each call, so
 * a bad value only shows when it is played, and then nothing is played.
 */
package com.solnorex.superlobby;

import com.solnorex.superlobby.Utils.Util;

import java.util.Random;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Sound;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.FireworkMeta;

/**
 * One entry of customevents.yml: what a player holding the permission gets on join and quit.
 */
public class CustomEvents {

	/**
	 * Shared by every instance; it picks the firework type and colour.
	 */
	private static Random random = new Random();
	private String permission;
	private String joinMessage;
	private String quitMessage;
	private String firework;
	private String sound;

	public CustomEvents(String permission) {
		this.permission = permission;
	}

	public String getPermission() {
		return permission;
	}

	public void setJoinMessage(String joinMessage) {
		this.joinMessage = joinMessage;
	}

	public boolean hasJoinMessage() {
		return joinMessage != null;
	}

	public String getJoinMessage() {
		return joinMessage;
	}

	public void setQuitMessage(String quitMessage) {
		this.quitMessage = quitMessage;
	}

	public boolean hasQuitMessage() {
		return quitMessage != null;
	}

	public String getQuitMessage() {
		return quitMessage;
	}

	public void setFirework(String firework) {
		this.firework = firework;
	}

	public boolean hasFirework() {
		return firework != null;
	}

	/**
	 * "TYPE, power" such as "random, 5": the type is a FireworkEffect.Type name or random, the
	 * colour is random and the power defaults to 1. An unknown type launches nothing.
	 */
	public void sendFirework(Player p) {
		// "ball_large, 2" splits into ["ball_large", " 2"]; text with no comma gives a one-element
		// array.
		String[] s = firework.split(",");
		String t = s[0].trim().toUpperCase();
		FireworkEffect.Type[] types = FireworkEffect.Type.values();
		FireworkEffect.Type type;
		try {
			// With random, any of the FireworkEffect.Type values can be picked, each equally
			// likely.
			type = t.equals("RANDOM") ? types[random.nextInt(types.length)] : FireworkEffect.Type.valueOf(t);
		} catch (IllegalArgumentException e) {
			return;
		}
		Firework fw = p.getWorld().spawn(p.getLocation(), Firework.class);
		FireworkMeta meta = fw.getFireworkMeta();
		// nextInt's bound is exclusive, so the colour is 0..0xFFFFFF, which is the range fromRGB
		// accepts.
		meta.addEffect(FireworkEffect.builder().with(type).withColor(Color.fromRGB(random.nextInt(0x1000000))).build());
		// "ball, 2" gives power 2, while "ball" or "ball, x" falls back to 1.
		meta.setPower(s.length > 1 && Util.isint(s[1].trim()) ? Integer.parseInt(s[1].trim()) : 1);
		fw.setFireworkMeta(meta);
	}

	public void setSound(String sound) {
		this.sound = sound;
	}

	public boolean hasSound() {
		return sound != null;
	}

	public void sendSound(Player p) {
		Sound s;
		try {
			// Case and surrounding spaces are ignored, so " click " finds CLICK.
			s = Sound.valueOf(sound.trim().toUpperCase());
		} catch (IllegalArgumentException e) {
			return;
		}
		p.playSound(p.getLocation(), s, 1F, 1F);
	}
}
