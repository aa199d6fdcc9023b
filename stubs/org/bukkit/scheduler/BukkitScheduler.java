// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private record Task(Runnable task, long start, long period) { }

	private final List<Task> tasks = new ArrayList<>();
	private long tick;

	/**
	 * Returns no task handle; Bukkit returns a BukkitTask.
	 */
	public void runTaskTimer(Plugin plugin, Runnable task, long delay, long period) { tasks.add(new Task(task, tick + delay, period)); }

	public void tick() {
		for (Task t : tasks) {
			if (tick >= t.start() && (tick - t.start()) % t.period() == 0) {
				t.task().run();
			}
		}
		tick++;
	}
}
