// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.util.HashMap;

public class FileConfiguration extends HashMap<String, Object> {

	public FileConfiguration options() { return this; }
	/**
	 * Ignored here; Bukkit copies default values in.
	 */
	public void copyDefaults(boolean copy) { }

	public void set(String path, Object value) { put(path, value); }
	public String getString(String path) { return (String) get(path); }
	public double getDouble(String path) { return (Double) getOrDefault(path, 0.0); }
}
