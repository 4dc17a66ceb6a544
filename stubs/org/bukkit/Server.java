/*
 * Reads commands from standard input, unlike Bukkit's Server, which is an interface with no main
 * method.
 */
package org.bukkit;

import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

// Stand-in for the Bukkit server: console or players named in args send lines "<name> /<command> [args]".
public class Server {
	private final Map<String, Player> players = new HashMap<>();

	/**
	 * Matches only a whole name, ignoring case. Bukkit also accepts a name prefix.
	 */
	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		for (String name : args) {
			server.players.put(name.toLowerCase(), new Player(name, server));
		}
		Map<String, Map<String, ?>> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName("" + yml.get("main")).newInstance();
		plugin.onEnable();
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			String[] words = in.nextLine().split("\\s+");
			String command = words.length > 1 && words[1].startsWith("/") ? words[1].substring(1) : "";
			CommandSender sender = words[0].equals("console") ? System.out::println : server.getPlayer(words[0]);
			if (sender != null && yml.get("commands").containsKey(command)) {
				plugin.onCommand(sender, () -> command, command, Arrays.copyOfRange(words, 2, words.length));
			}
		}
		plugin.onDisable();
	}
}
