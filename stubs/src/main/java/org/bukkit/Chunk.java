// Bukkit API stand-in: a chunk that stays loaded and is its own snapshot.
package org.bukkit;

public class Chunk extends ChunkSnapshot {
	private final World world;
	private final int x, z;

	Chunk(World world, int x, int z) { this.world = world; this.x = x; this.z = z; }

	public World getWorld() { return world; }

	public int getX() { return x; }

	public int getZ() { return z; }

	public boolean isLoaded() { return true; }

	/**
	 * Gives the live chunk, not a copy frozen when taken as in Bukkit.
	 */
	public ChunkSnapshot getChunkSnapshot() { return this; }

	public Block getBlock(int x, int y, int z) { return new Block(y << 8 | z << 4 | x); }

	public class Block {
		private final int i;

		Block(int i) { this.i = i; }

		public void setTypeIdAndData(int id, byte d, boolean physics) { ids[i] = id; data[i] = d; }

		public String toString() { return ids[i] + ":" + data[i]; }
	}
}
