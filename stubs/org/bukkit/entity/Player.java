package org.bukkit.entity;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

// Stand-in for the Bukkit API: a player, who prints what happens to them.
public class Player implements CommandSender {
	private final String name;
	private final Server server;

	public Player(String name, Server server) {
		this.name = name;
		this.server = server;
	}

	public Server getServer() {
		return server;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	/**
	 * Only prints the value, with no range check, unlike Bukkit, which rejects health outside its
	 * limits.
	 */
	public void setHealth(double health) {
		System.out.println(name + " health " + health);
	}

	public void setFoodLevel(int food) {
		System.out.println(name + " food " + food);
	}
}
