/*
 * Replaces blocks and item stacks that match one type id and data value with a plain wooden step.
 * Chunks are queued at startup and whenever one loads, and a repeating task takes a configured
 * number from the queue on each run. Each processed chunk goes into a set that is written to a
 * data file on disable and read back on enable, so recorded chunks are never queued again. Items
 * are rewritten in place when a player closes an inventory or changes the held slot.
 */
package digi.fixWoodSteps;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.Queue;

import org.bukkit.Chunk;
import org.bukkit.ChunkSnapshot;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.player.PlayerItemHeldEvent;
import org.bukkit.event.world.ChunkLoadEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class FixWoodSteps extends JavaPlugin implements Listener {
	/**
	 * Holds chunks already converted; queueChunk checks it before offering a chunk to the queue.
	 */
	private HashSet<ChunkLocation> fixedChunks = new HashSet<ChunkLocation>();
	/**
	 * May hold the same chunk twice if it loads again before its turn, and processing it twice
	 * just repeats the scan.
	 */
	private Queue<ChunkLocation> chunkQueue = new LinkedList<ChunkLocation>();
	private final String saveName = "fixedChunks.dat";
	private final short checkId = (short) Material.STEP.getId();
	private final byte checkData = 2;

	public void onEnable() {
		// Load the DAT if it exists and if there is an object
		File dat = new File(this.getDataFolder() + File.separator + saveName);
		// Any read or cast failure is printed, and the empty set stays in place.
		if(dat.exists()) try(FileInputStream in = new FileInputStream(dat); ObjectInputStream ois = new ObjectInputStream(in)) {
			Object o = ois.readObject();
			if(o != null && o instanceof HashSet) fixedChunks = (HashSet<ChunkLocation>) o;
		} catch(Exception e) { e.printStackTrace(); }

		this.getServer().getPluginManager().registerEvents(this, this);

		// Offer loaded chunks to the queue for processing
		for(World w : this.getServer().getWorlds())
			for(Chunk c : w.getLoadedChunks())
				queueChunk(c);

		this.saveDefaultConfig();
		// Starts after 20 ticks, and each run polls up to chunksPerCheck entries, 5 by default.
		// Polling an empty queue gives null, which chunkProcess ignores.
		this.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			int chunksPerCheck, limit;

			{ chunksPerCheck = getConfig().getInt("chunks", 5); }

			public void run() { for(limit = chunksPerCheck; --limit >= 0; ) chunkProcess(chunkQueue.poll()); }
		}, 20L, this.getConfig().getInt("ticks", 1));
	}

	public void onDisable() {
		try {
			File dat = new File(this.getDataFolder() + File.separator + saveName);
			if(!dat.exists()) {
				this.getDataFolder().mkdirs();
				dat.createNewFile();
			}

			try(FileOutputStream out = new FileOutputStream(dat); ObjectOutputStream oos = new ObjectOutputStream(out)) {
				oos.writeObject(fixedChunks);
				oos.flush();
			}
		} catch(Exception e) { e.printStackTrace(); }
	}

	@EventHandler(priority = EventPriority.MONITOR)
	public void chunkLoadEvent(ChunkLoadEvent e) { queueChunk(e.getChunk()); }

	private void queueChunk(Chunk c) {
		ChunkLocation cl = new ChunkLocation(c);
		if(!fixedChunks.contains(cl)) chunkQueue.offer(cl);
	}

	private void chunkProcess(ChunkLocation cl) {
		if(cl == null) return;
		Chunk chunk = cl.getChunk();
		// A chunk that unloaded before its turn is not added to fixedChunks, so it is queued again
		// on its next load.
		if(chunk == null) return;

		ChunkSnapshot chunkSnap = chunk.getChunkSnapshot(); // The chunk's contents
		int maxY = chunk.getWorld().getMaxHeight();
		for(int x = 0; x < 16; ++x)
			for(int z = 0; z < 16; ++z)
				for(int y = 0; y < maxY; ++y)
					if(chunkSnap.getBlockTypeId(x, y, z) == checkId && chunkSnap.getBlockData(x,y,z) == checkData) chunk.getBlock(x,y,z).setTypeIdAndData(Material.WOOD_STEP.getId(), (byte) 0, false);
		fixedChunks.add(cl);
	}

	@EventHandler(priority = EventPriority.MONITOR)
	public void inventoryClose(InventoryCloseEvent e) { for(ItemStack i : e.getPlayer().getInventory().getContents()) itemProcess(i); }

	@EventHandler(priority = EventPriority.MONITOR)
	public void playerItemHeld(PlayerItemHeldEvent e) { itemProcess(e.getPlayer().getInventory().getItem(e.getNewSlot())); }

	private void itemProcess(ItemStack i) {
		// Because && binds before ||, items with meta are skipped only when skip-item-meta is
		// true.
		if(i == null || i.getTypeId() != checkId || i.getDurability() != checkData || this.getConfig().getBoolean("skip-item-meta", false) && i.hasItemMeta()) return;
		i.setType(Material.WOOD_STEP);
		i.setDurability((short) 0);
	}
}
