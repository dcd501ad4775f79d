/*
 * Identifies a chunk by its world name and chunk coordinates, so it can be hashed, compared and
 * serialized. It can later be turned back into a live chunk, but only while that world exists and
 * the chunk is loaded.
 */
package digi.fixWoodSteps;

import java.io.Serializable;

import org.apache.commons.lang.builder.HashCodeBuilder;
import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.World;

class ChunkLocation implements Serializable {
	private static final long serialVersionUID = 4197413384134565833L;
	private String w;
	private int x, z;

	public ChunkLocation(Chunk c) {
		this.w = c.getWorld().getName();
		this.x = c.getX();
		this.z = c.getZ();
	}

	/**
	 * Gives null rather than a chunk when the world is missing or the chunk is not loaded. The
	 * isChunkLoaded check runs before getChunkAt.
	 */
	public Chunk getChunk() {
		World w = Bukkit.getWorld(this.w);
		if(w == null || !w.isChunkLoaded(x, z)) return null;
		Chunk c = w.getChunkAt(x, z);
		return c == null || !c.isLoaded() ? null : c;
	}

	public int hashCode() {
		return new HashCodeBuilder().append(w).append(x).append(z).toHashCode();
	}

	public boolean equals(Object o) {
		if(this == o) return true;
		if(o == null) return false;
		if(!(o instanceof ChunkLocation)) return false;
		ChunkLocation c = (ChunkLocation) o;
		return c.x == this.x && c.z == this.z && c.w.equals(this.w);
	}
}
