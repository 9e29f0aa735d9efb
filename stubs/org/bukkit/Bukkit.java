// Stand-in for the Bukkit API: the server, whose main is its console.
package org.bukkit;

import java.io.*;
import java.util.*;
import java.util.concurrent.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {
	private static final Map<String, Player> players = new HashMap<>();
	private static JavaPlugin plugin;
	private static BukkitScheduler scheduler;
	private static PluginManager pluginManager;

	/**
	 * This stub does an exact, case-sensitive lookup; Bukkit's getPlayer ignores case and also
	 * matches a name prefix.
	 */
	public static Player getPlayer(String name) {
		return players.get(name);
	}
	public static BukkitScheduler getScheduler() {
		return scheduler;
	}
	public static PluginManager getPluginManager() {
		return pluginManager;
	}
	public static JavaPlugin enable() throws Exception {
		scheduler = new BukkitScheduler();
		pluginManager = new PluginManager();
		PluginDescriptionFile pdf = new PluginDescriptionFile(Bukkit.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName(pdf.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(pdf);
		plugin.onEnable();
		return plugin;
	}
	public static Player join(String name) throws Exception {
		Player p = players.computeIfAbsent(name, Player::new);
		pluginManager.callEvent(new PlayerJoinEvent(p));
		return p;
	}
	public static boolean dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" +");
		Command command = plugin.getCommand(words[0]);
		if (command != null) return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		sender.sendMessage("Unknown command");
		return false;
	}
	public static void main(String[] args) throws Exception {
		ScheduledExecutorService server = Executors.newSingleThreadScheduledExecutor();
		server.submit(Bukkit::enable).get();
		server.scheduleAtFixedRate(() -> scheduler.tick(), 50, 50, TimeUnit.MILLISECONDS);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String l = line.trim();
			server.submit(() -> l.startsWith("join ") ? join(l.substring(5).trim()) : l.isEmpty() || dispatchCommand(new CommandSender(), l)).get();
		}
		server.submit(() -> {
			plugin.onDisable();
			System.exit(0);
		}).get();
	}
}
