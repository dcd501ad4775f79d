// Bukkit API stand-in.
package org.bukkit;

/**
 * Every block reads as id and data 0 unless package code fills the arrays, unlike Bukkit's
 * snapshot of a real chunk.
 */
public class ChunkSnapshot {
	final int[] ids = new int[65536], data = new int[65536];

	public int getBlockTypeId(int x, int y, int z) { return ids[y << 8 | z << 4 | x]; }

	public int getBlockData(int x, int y, int z) { return data[y << 8 | z << 4 | x]; }
}
