package org.bukkit;

// Stand-in for the Bukkit API: chat colours, each the section sign and its code.
public enum ChatColor {
	/**
	 * Bukkit has many more colours; only these three exist here.
	 */
	GOLD, RED, GREEN;

	@Override
	public String toString() {
		return "\u00a7" + "6ca".charAt(ordinal());
	}
}
