// Stand-in for the Bukkit API: an online player, allowed all while op.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	private final String name;
	private boolean op;

	public Player(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
	public boolean isOp() {
		return op;
	}
	public void setOp(boolean op) {
		System.out.println(name + " op: " + (this.op = op));
	}
	/**
	 * Every permission follows op here; Bukkit goes by each permission's default.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
}
