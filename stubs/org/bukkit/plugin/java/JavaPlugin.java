// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	private final FileConfiguration config = new FileConfiguration();

	public void onEnable() { }
	public void onDisable() { }

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }

	public Logger getLogger() { return Logger.getLogger(getClass().getSimpleName()); }
	public FileConfiguration getConfig() { return config; }
	/**
	 * Writes nothing; Bukkit saves config.yml to the data folder.
	 */
	public void saveConfig() { }
}
