// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final String name;
	private final boolean op;
	private Location location;

	public Player(String name, boolean op, Location location) {
		this.name = name;
		this.op = op;
		teleport(location);
	}

	public String getName() { return name; }
	public Location getLocation() { return location; }
	/**
	 * Ignores the name, so only ops pass, unlike Bukkit's per-node permissions.
	 */
	public boolean hasPermission(String permission) { return op; }

	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }

	public void teleport(Location to) {
		System.out.println(name + " is at " + to.getWorld().getName() + " " + to.getX() + " " + to.getY() + " " + to.getZ());
		location = to;
	}
}
