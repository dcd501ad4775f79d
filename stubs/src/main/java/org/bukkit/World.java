// Bukkit API stand-in: chunks of air load when first asked for.
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.event.world.ChunkLoadEvent;

public class World {
	private final Map<String, Chunk> chunks = new LinkedHashMap<String, Chunk>();

	public String getName() { return "world"; }

	public int getMaxHeight() { return 256; }

	public Chunk[] getLoadedChunks() { return chunks.values().toArray(new Chunk[0]); }

	public boolean isChunkLoaded(int x, int z) { return chunks.containsKey(x + " " + z); }

	/**
	 * Chunks never unload once put here, unlike on a Bukkit server.
	 */
	public Chunk getChunkAt(int x, int z) {
		Chunk c = chunks.get(x + " " + z);
		if(c == null) {
			chunks.put(x + " " + z, c = new Chunk(this, x, z));
			Bukkit.server.callEvent(new ChunkLoadEvent(c));
		}
		return c;
	}
}
