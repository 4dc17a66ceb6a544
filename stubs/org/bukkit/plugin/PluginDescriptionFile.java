package org.bukkit.plugin;

import java.util.Map;

import org.yaml.snakeyaml.Yaml;

// Stand-in for the Bukkit API: the plugin's plugin.yml.
public class PluginDescriptionFile {
	/**
	 * A missing name or version gives null here; Bukkit rejects such a plugin.yml.
	 */
	private final Map<String, Object> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));

	public String getName() {
		return (String) yml.get("name");
	}

	public String getVersion() {
		return (String) yml.get("version");
	}
}
