// Minecraft server stand-in: its console starts the plugin.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.Scanner;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	final World world = new World();
	final Player player = new Player();
	final List<Listener> listeners = new ArrayList<Listener>();
	final List<Runnable> tasks = new ArrayList<Runnable>();

	public List<World> getWorlds() { return Arrays.asList(world); }

	public Server getPluginManager() { return this; }

	public Server getScheduler() { return this; }

	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	/**
	 * Counts down one per tick and returns no task id, unlike Bukkit; a delay of 0 never runs the
	 * task here, while Bukkit runs it on the next tick.
	 */
	public void scheduleSyncRepeatingTask(JavaPlugin plugin, final Runnable task, final long delay, final long period) {
		tasks.add(new Runnable() {
			long wait = delay;

			public void run() { if(--wait == 0) { wait = period; task.run(); } }
		});
	}

	public void callEvent(Object event) {
		for(Listener l : listeners)
			for(Method m : l.getClass().getMethods())
				if(m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) try {
					// A failing handler stops the whole run here, where Bukkit logs it and goes
					// on.
					m.invoke(l, event);
				} catch(Exception e) { throw new IllegalStateException(e); }
	}

	Chunk.Block block(Scanner in) {
		int x = in.nextInt(), y = in.nextInt(), z = in.nextInt();
		return world.getChunkAt(x >> 4, z >> 4).getBlock(x & 15, y, z & 15);
	}

	public static void run(Scanner in, Appendable out) throws Exception {
		Server s = Bukkit.server = new Server();
		s.world.getChunkAt(0, 0);
		Properties yml = new Properties();
		yml.load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).newInstance();
		plugin.init(s, yml.getProperty("name"));
		plugin.onEnable();
		for(String c; in.hasNext() && !(c = in.next()).equals("stop"); )
			if(c.equals("set")) s.block(in).setTypeIdAndData(in.nextInt(), in.nextByte(), false);
			else if(c.equals("get")) out.append(s.block(in) + "\n");
			else if(c.equals("tick")) for(int i = in.nextInt(); i-- > 0; ) for(Runnable t : s.tasks) t.run();
			else if(c.equals("give")) s.player.getContents()[in.nextInt()] = new ItemStack(in.nextInt(), in.nextShort(), in.nextBoolean());
			else if(c.equals("close")) s.callEvent(new InventoryCloseEvent(s.player));
			else if(c.equals("hold")) s.callEvent(new PlayerItemHeldEvent(s.player, in.nextInt()));
			else if(c.equals("inv")) out.append(Arrays.toString(s.player.getContents()) + "\n");
		plugin.onDisable();
	}

	public static void main(String[] args) throws Exception { run(new Scanner(System.in), System.out); }
}
