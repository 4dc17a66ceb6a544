package org.bukkit.command;

// Stand-in for the Bukkit API: whoever sends a command.
public interface CommandSender {
	/**
	 * Only sendMessage; Bukkit's CommandSender also has names and permissions.
	 */
	void sendMessage(String message);
}
