// Stand-in for the Bukkit API: a plugin, with its description, commands and config.
package org.bukkit.plugin.java;

import java.io.*;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
	private final Map<String, Command> commands = new HashMap<>();
	private PluginDescriptionFile description;
	private FileConfiguration config;

	public final void init(PluginDescriptionFile description) {
		this.description = description;
		description.getCommands().forEach((name, c) -> commands.put(name, new Command(name, (String) c.get("usage"))));
	}
	public void onEnable() {
	}
	public void onDisable() {
	}
	public PluginDescriptionFile getDescription() {
		return description;
	}
	public Command getCommand(String name) {
		return commands.get(name);
	}
	/**
	 * Reads only the file; Bukkit also takes defaults from a config.yml bundled in the plugin jar.
	 */
	public FileConfiguration getConfig() {
		if (config == null) config = FileConfiguration.loadConfiguration(configFile());
		return config;
	}
	public void saveConfig() {
		getConfig().save(configFile());
	}
	private File configFile() {
		return new File("plugins/" + description.getName(), "config.yml");
	}
}
