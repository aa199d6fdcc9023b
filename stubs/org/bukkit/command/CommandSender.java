// Stand-in for the Bukkit API.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);

	// The console holds every permission
	default boolean hasPermission(String name) { return true; }
}
