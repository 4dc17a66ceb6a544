package org.bukkit.command;

// Stand-in for the Bukkit API: a command that plugin.yml registers.
public interface Command {
	/**
	 * Bukkit's Command is an abstract class; only the name exists here.
	 */
	String getName();
}
