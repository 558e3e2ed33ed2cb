// Stand-in for the Bukkit 1.8.8 API: org.bukkit.configuration.ConfigurationSection (a class here: a section over a LinkedHashMap, dotted paths).
package org.bukkit.configuration;

import java.util.*;

/**
 * Any Map value becomes a nested section here, so get later returns a ConfigurationSection;
 * Bukkit's set stores a Map as it is.
 */
public class ConfigurationSection {
	private final Map<String, Object> map = new LinkedHashMap<>();

	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<>();
		for (Map.Entry<String, Object> e : map.entrySet()) {
			keys.add(e.getKey());
			if (deep && e.getValue() instanceof ConfigurationSection)
				for (String k : ((ConfigurationSection) e.getValue()).getKeys(true))
					keys.add(e.getKey() + "." + k);
		}
		return keys;
	}

	public Object get(String path) {
		int i = path.indexOf('.');
		if (i < 0)
			return map.get(path);
		Object s = map.get(path.substring(0, i));
		return s instanceof ConfigurationSection ? ((ConfigurationSection) s).get(path.substring(i + 1)) : null;
	}

	public void set(String path, Object value) {
		int i = path.indexOf('.');
		if (i >= 0) {
			Object s = map.get(path.substring(0, i));
			if (!(s instanceof ConfigurationSection)) {
				if (value == null)
					return;
				map.put(path.substring(0, i), s = new ConfigurationSection());
			}
			((ConfigurationSection) s).set(path.substring(i + 1), value);
		} else if (value == null)
			map.remove(path);
		else if (value instanceof Map) {
			ConfigurationSection s = new ConfigurationSection();
			s.fill((Map<?, ?>) value);
			map.put(path, s);
		} else
			map.put(path, value);
	}

	protected void fill(Map<?, ?> values) {
		for (Map.Entry<?, ?> e : values.entrySet())
			set(String.valueOf(e.getKey()), e.getValue());
	}

	protected Map<String, Object> toMap() {
		Map<String, Object> m = new LinkedHashMap<>();
		for (Map.Entry<String, Object> e : map.entrySet())
			m.put(e.getKey(), e.getValue() instanceof ConfigurationSection ? ((ConfigurationSection) e.getValue()).toMap() : e.getValue());
		return m;
	}

	public boolean contains(String path) {
		return get(path) != null;
	}

	public boolean isSet(String path) {
		return get(path) != null;
	}

	public boolean isList(String path) {
		return get(path) instanceof List;
	}

	public boolean isConfigurationSection(String path) {
		return get(path) instanceof ConfigurationSection;
	}

	public String getString(String path) {
		Object v = get(path);
		return v == null ? null : v.toString();
	}

	public int getInt(String path) {
		Object v = get(path);
		return v instanceof Number ? ((Number) v).intValue() : 0;
	}

	public double getDouble(String path) {
		Object v = get(path);
		return v instanceof Number ? ((Number) v).doubleValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object v = get(path);
		// Any non-null element is added by toString; Bukkit keeps only strings and primitive
		// wrappers.
		if (v instanceof List)
			for (Object o : (List<?>) v)
				if (o != null)
					list.add(o.toString());
		return list;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object v = get(path);
		return v instanceof ConfigurationSection ? (ConfigurationSection) v : null;
	}
}
