// Stand-in for the Bukkit API: runs each delayed task once its ticks have passed.
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final List<Map.Entry<Long, Runnable>> tasks = new ArrayList<>();
	private long ticks;

	/**
	 * Returns no task id, unlike Bukkit.
	 */
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
		tasks.add(Map.entry(ticks + delay, task));
	}
	public void tick() {
		ticks++;
		for (var task : List.copyOf(tasks))
			if (task.getKey() <= ticks && tasks.remove(task)) task.getValue().run();
	}
}
