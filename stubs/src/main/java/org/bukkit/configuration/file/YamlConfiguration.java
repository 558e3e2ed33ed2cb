// Stand-in for the Bukkit 1.8.8 API: org.bukkit.configuration.file.YamlConfiguration (backed by SnakeYAML, block style).
package org.bukkit.configuration.file;

import java.io.File;
import java.util.Map;
import org.bukkit.configuration.InvalidConfigurationException;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists())
			try {
				config.load(file);
			} catch (Exception e) {
				System.err.println("Cannot load " + file + ": " + e);
			}
		return config;
	}

	@Override
	public String saveToString() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		String dump = new Yaml(options).dump(toMap());
		return dump.equals("{}\n") ? "" : dump;
	}

	@Override
	public void loadFromString(String contents) throws InvalidConfigurationException {
		// Old keys are dropped before loading, so none survives a reload; Bukkit merges the loaded
		// values into those already set.
		for (String key : getKeys(false))
			set(key, null);
		Object root;
		try {
			root = new Yaml().load(contents);
		} catch (YAMLException e) {
			throw new InvalidConfigurationException(e);
		}
		if (root instanceof Map)
			fill((Map<?, ?>) root);
		else if (root != null)
			throw new InvalidConfigurationException("Top level is not a Map.");
	}
}
