/*
 * Starts the plugin: publishes the instance, wires the optimer command to OPTEx, adds a default
 * "normal-unit" of minute, saves the config and registers the join listener.
 */
package me.renverio.optimer;

import java.util.logging.Logger;

import org.bukkit.command.CommandExecutor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class OPTimer extends JavaPlugin{
	public static OPTimer Instance;
	public final Logger logger = Logger.getLogger("Minecraft");
	public void onDisable(){
		logger.info("OPTimer coded by kestrel disabled!");
	}
	public void onEnable(){
		// Must come before OPTEx and OPTL are created, because their field initializers read
		// Instance.
		Instance = this;
		PluginDescriptionFile pdf = this.getDescription();
		logger.info(pdf.getName() + " Version " + pdf.getVersion() + " is enabled!");
		CommandExecutor cmde = new OPTEx(this);
		getCommand("optimer").setExecutor(cmde);
        FileConfiguration config = getConfig();
        config.addDefault("normal-unit", "minute");
        config.options().copyDefaults(true);
        saveConfig();
		new OPTL(this);
	}
}
