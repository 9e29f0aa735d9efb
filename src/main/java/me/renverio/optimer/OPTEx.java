/*
 * Handles the optimer command, which grants op to an online player and schedules a synchronous
 * task that revokes it after an amount of seconds, minutes, hours or days. Each grant adds the
 * player's name to the config "op" list and saves it, and the revoking task removes that name
 * again. The list therefore holds players whose timed op is still pending, and the config
 * "normal-unit" supplies the unit when none is parsed.
 */
package me.renverio.optimer;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class OPTEx implements CommandExecutor{
    // Set here so it is available to the opler initializer below, which runs before the constructor body
    private OPTimer plugin = OPTimer.Instance;
    public OPTEx(OPTimer plugin) {
        this.plugin = plugin;
    }
    List<String> opler = plugin.getConfig().getStringList("op");
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Senders without the optimer.use permission fall through to return false.
		if (command.getName().equalsIgnoreCase("optimer") && sender.hasPermission("optimer.use")) {
			// Expects player, unit and amount; with more than three arguments the unit argument is
			// ignored and the configured default unit applies.
			if (args.length > 2) {
				try{
			    // Bukkit.getPlayer returns null for an offline player, so the later p.setOp throws
			    // and the generic catch reports the player as not online.
			    Player p = Bukkit.getPlayer(args[0]);
			    FileConfiguration config = plugin.getConfig();
				String unit = "";
			    if (args.length == 3) {
			        if (args[1].equalsIgnoreCase("second") || args[1].equalsIgnoreCase("s") || args[1].equalsIgnoreCase("seconds")) {
			        	unit = "second";
			        } else if (args[1].equalsIgnoreCase("minute") || args[1].equalsIgnoreCase("m") || args[1].equalsIgnoreCase("minutes")) {
			        	unit = "minute";
			        } else if (args[1].equalsIgnoreCase("hour") || args[1].equalsIgnoreCase("h") || args[1].equalsIgnoreCase("hours")) {
			        	unit = "hour";
			        } else if (args[1].equalsIgnoreCase("day") || args[1].equalsIgnoreCase("d") || args[1].equalsIgnoreCase("days")) {
			        	unit = "day";
			        }
			    } else {
			    	unit = config.getString("normal-unit");
			    }
			    // Parsed only to validate early: a non-numeric amount throws before op is granted,
			    // and the NumberFormatException branch reports it.
			    Integer.parseInt(args[2]);
			    // An unrecognized unit leaves unit empty, e.g. "w" gives "Unknown unit: ", and
			    // returning false makes Bukkit show the command usage.
			    if (!unit.equalsIgnoreCase("second") && !unit.equalsIgnoreCase("minute")
			    		&& !unit.equalsIgnoreCase("hour") && !unit.equalsIgnoreCase("day")) {
			    	sender.sendMessage("Unknown unit: " + unit);
			    	return false;
			    }
			    p.setOp(true);
			    // Reread from the config rather than using the field, so names written by earlier
			    // grants and removals are kept.
			    opler = config.getStringList("op");
			    opler.add(p.getName());
			    config.set("op", opler);
			    plugin.saveConfig();
			    // Delays are in server ticks at 20 per second, e.g. 5 minutes becomes 5 * 20 * 60
			    // = 6000 ticks.
			    if (unit.equalsIgnoreCase("second")) {
			    	Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
        	            public void run() {
        	            	p.setOp(false);
        	            	// Read when the task runs, not when it is scheduled, so changes made
        	            	// to the list in between survive.
        	            	List<String> ops = config.getStringList("op");
        	            	ops.remove(p.getName());
        	            	config.set("op", ops);
        	            	plugin.saveConfig();
        	            }
        	        }, Integer.parseInt(args[2]) * 20);
			    } else if (unit.equalsIgnoreCase("minute")) {
			    	Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
        	            public void run() {
        	            	p.setOp(false);
        	            	List<String> ops = config.getStringList("op");
        	            	ops.remove(p.getName());
        	            	config.set("op", ops);
        	            	plugin.saveConfig();
        	            }
        	        }, Integer.parseInt(args[2]) * 20 * 60);
			    } else if (unit.equalsIgnoreCase("hour")) {
			    	Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
        	            public void run() {
        	            	p.setOp(false);
        	            	List<String> ops = config.getStringList("op");
        	            	ops.remove(p.getName());
        	            	config.set("op", ops);
        	            	plugin.saveConfig();
        	            }
        	        }, Integer.parseInt(args[2]) * 20 * 60 * 60);
			    } else if (unit.equalsIgnoreCase("day")) {
			    	Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
        	            public void run() {
        	            	p.setOp(false);
        	            	List<String> ops = config.getStringList("op");
        	            	ops.remove(p.getName());
        	            	config.set("op", ops);
        	            	plugin.saveConfig();
        	            }
        	        }, Integer.parseInt(args[2]) * 20 * 60 * 60 * 24);
			    }
			    config.set(p.getName(), "");
			    return true;
				} catch(NumberFormatException e) {
					sender.sendMessage("Amount is not a number!");
				} catch(Exception e) {
					sender.sendMessage("Player is not online!");
				}
			} else {
				if (sender instanceof Player) {
					sender.sendMessage("Not enough args");
				} else {
					plugin.logger.info("Not enough args");
				}
			}
		}
		return false;
	}
}
