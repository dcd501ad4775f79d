// Minecraft server stand-in: one world and one player; it is its own plugin manager and scheduler.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	final World world = new World();
	final Player player = new Player();
	private final List<Listener> listeners = new ArrayList<Listener>();
	private final List<Runnable> tasks = new ArrayList<Runnable>();

	public List<World> getWorlds() { return Arrays.asList(world); }

	public Server getPluginManager() { return this; }

	public Server getScheduler() { return this; }

	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	public void scheduleSyncRepeatingTask(JavaPlugin plugin, final Runnable task, final long delay, final long period) {
		tasks.add(new Runnable() {
			long wait = delay;

			public void run() {
				if(--wait > 0) return;
				wait = period;
				task.run();
			}
		});
	}

	public void callEvent(Object event) {
		for(Listener l : listeners)
			for(Method m : l.getClass().getMethods())
				if(m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) try {
					m.invoke(l, event);
				} catch(Exception e) { throw new IllegalStateException(e); }
	}
}
