package org.bukkit;

import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

// Stand-in for the Bukkit server: players named in args send lines "<player> /<command> [args]".
public class Server {
	private final Map<String, Player> players = new HashMap<>();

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
			String line = in.nextLine().trim();
			String[] words = line.split("\\s+");
			String command = words.length > 1 && words[1].startsWith("/") ? words[1].substring(1) : "";
			if (server.getPlayer(words[0]) != null && yml.get("commands").containsKey(command)) {
				plugin.onCommand(server.getPlayer(words[0]), () -> command, command, Arrays.copyOfRange(words, 2, words.length));
			} else if (!line.isEmpty()) {
				System.out.println("No such player or command: " + line);
			}
		}
		plugin.onDisable();
	}
}
