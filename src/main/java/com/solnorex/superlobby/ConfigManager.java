package com.solnorex.superlobby;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * One YAML file plugins/SuperLobby/<name>.yml, held in memory.
 */
public class ConfigManager extends YamlConfiguration {

	private String name;
	private File file;

	public ConfigManager(String name) {
		this.name = name;
		this.file = new File(SuperLobby.getInstance().getDataFolder(), name + ".yml");
	}

	public boolean Exists() {
		return file.exists();
	}

	public void add(String path, Object value) {
		set(path, value);
	}

	/**
	 * Every value of the file is set over what add() put in memory, so a key missing from the
	 * file keeps its built-in value.
	 */
	public void Load() {
		YamlConfiguration yml = new YamlConfiguration();
		try {
			yml.load(file);
		} catch (IOException | InvalidConfigurationException e) {
			Log.info("&cCould not read " + file.getName() + ": " + e.getMessage());
			return;
		}
		for (String key : yml.getKeys(true))
			if (!yml.isConfigurationSection(key))
				set(key, yml.get(key));
	}

	public void Save() {
		file.getParentFile().mkdirs();
		try {
			save(file);
		} catch (IOException e) {
			Log.info("&cCould not save " + file.getName() + ": " + e.getMessage());
		}
	}

	public String getymlstring() {
		return saveToString();
	}

	public ConfigManager LoadString(String yml) {
		ConfigManager c = new ConfigManager(name);
		try {
			c.loadFromString(yml);
		} catch (InvalidConfigurationException e) {
			Log.info("&cCould not read " + name + " from the database: " + e.getMessage());
		}
		return c;
	}
}
