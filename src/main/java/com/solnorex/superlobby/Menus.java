/*
 * Builds a Menu for each top-level key of a menus config. It copies that key's settings-* values
 * and items section into the Menu, calls load, then stores the Menu under the key.
 */
package com.solnorex.superlobby;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;

/**
 * One Menu per top-level key of menus.yml, kept in file order under that key.
 */
public class Menus {
	private Map<String, Menu> menus = new LinkedHashMap<String, Menu>();

	public Menus(ConfigManager menusConfig) {
		for (String key : menusConfig.getKeys(false)) {
			ConfigurationSection s = menusConfig.getConfigurationSection(key);
			Menu m = new Menu(s.getString("settings-name"));
			// A missing settings-rows gives 0 and a missing string setting gives null.
			m.setRows(s.getInt("settings-rows"));
			m.setCommands(s.getString("settings-open-commands"));
			m.setPerm(s.getString("settings-permission"));
			m.setSound(s.getString("settings-open-sound"));
			m.setSection(s.getConfigurationSection("items"));
			// load is called only after every setter has run.
			m.load();
			menus.put(key, m);
		}
	}

	public Map<String, Menu> getMenus() {
		return menus;
	}
}
