// Stand-in for a Minecraft server and its console.
package org.bukkit;

import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {

	final Map<String, Player> players = new LinkedHashMap<>();
	final BukkitScheduler scheduler = new BukkitScheduler();
	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() { return pluginManager; }
	public World getWorld(String name) { return "world".equals(name) ? new World(name) : null; }

	/**
	 * Real org.bukkit.Server is an interface with no main; this one runs console lines (join,
	 * move, wait in seconds, or a sender and /command) until stop.
	 */
	public static void main(String[] args) throws Exception {
		// plugin.yml read as Properties: a command is a key with no value
		Properties yml = new Properties();
		yml.load(Server.class.getResourceAsStream("/plugin.yml"));
		Server server = Bukkit.server = new Server();
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getConstructor().newInstance();
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine()).equals("stop");) {
			try {
				String[] w = line.split(" ");
				if (w[0].equals("join")) {
					Player p = new Player(w[1], line.endsWith(" op"), new Location(server.getWorld("world"), 0, 64, 0));
					server.players.put(w[1].toLowerCase(), p);
					server.pluginManager.callEvent(new PlayerJoinEvent(p));
				} else if (w[0].equals("move")) {
					Player p = Bukkit.getPlayer(w[1]);
					p.teleport(new Location(server.getWorld("world"), Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4])));
					// Bukkit fires PlayerMoveEvent before a move, but here it fires after.
					server.pluginManager.callEvent(new PlayerMoveEvent(p));
				} else if (w[0].equals("wait")) {
					for (int i = Integer.parseInt(w[1]) * 20; i > 0; i--) {
						server.scheduler.tick();
					}
				} else {
					String label = w[1].substring(1);
					if (w[1].charAt(0) != '/' || !"".equals(yml.getProperty(label)) || label.equals("commands")) {
						throw new IllegalArgumentException("Unknown command " + w[1]);
					}
					plugin.onCommand(w[0].equals("console") ? m -> System.out.println("[console] " + m) : Bukkit.getPlayer(w[0]), new Command(label), label, Arrays.copyOfRange(w, 2, w.length));
				}
			} catch (Exception e) {
				System.out.println(e);
			}
		}
		plugin.onDisable();
	}
}
