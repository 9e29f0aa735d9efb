// Stand-in for the Bukkit API: the console, which holds every permission.
package org.bukkit.command;

public class CommandSender {
	public boolean hasPermission(String permission) {
		return true;
	}
	public void sendMessage(String message) {
		System.out.println(message);
	}
}
