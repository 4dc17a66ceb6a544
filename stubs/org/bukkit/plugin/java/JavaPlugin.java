/*
 * Keeps config in a plain map. Unlike Bukkit, saveConfig wraps a failed write in a
 * RuntimeException instead of logging it.
 */
package org.bukkit.plugin.java;

import java.nio.file.*;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.command.*;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.DumperOptions.FlowStyle;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.nodes.Tag;

// Stand-in for the Bukkit API: a plugin, with plugins/<name>/config.yml.
public abstract class JavaPlugin {
	private final PluginDescriptionFile description = new PluginDescriptionFile();
	private final Path configFile = Paths.get("plugins", description.getName(), "config.yml");
	private Config config;

	// config.yml over the bundled defaults
	public static class Config extends LinkedHashMap<String, Object> {
		private final Map<String, Object> defaults = new Yaml().load(getClass().getResourceAsStream("/config.yml"));

		public Config options() {
			return this;
		}

		public void copyDefaults(boolean copy) {
			if (copy) {
				defaults.forEach(this::putIfAbsent);
			}
		}

		public String getString(String key) {
			return Objects.toString(getOrDefault(key, defaults.get(key)), null);
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public Logger getLogger() {
		return Logger.getLogger(description.getName());
	}

	public Config getConfig() {
		try {
			if (config == null) {
				config = new Config();
				config.putAll(new Yaml().load(Files.exists(configFile) ? new String(Files.readAllBytes(configFile)) : "{}"));
			}
			return config;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void saveConfig() {
		try {
			Files.createDirectories(configFile.getParent());
			Files.write(configFile, new Yaml().dumpAs(getConfig(), Tag.MAP, FlowStyle.BLOCK).getBytes());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
