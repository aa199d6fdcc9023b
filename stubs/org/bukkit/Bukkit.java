// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitScheduler;

public class Bukkit {

	static Server server;

	public static Server getServer() { return server; }
	public static BukkitScheduler getScheduler() { return server.scheduler; }
	public static Collection<Player> getOnlinePlayers() { return server.players.values(); }
	/**
	 * Exact lookup here; real Bukkit also matches prefixes.
	 */
	public static Player getPlayer(String name) { return server.players.get(name.toLowerCase()); }
}
