// Bukkit API stand-in.
package org.bukkit;

/**
 * Holds only two of Bukkit's many materials, with Bukkit's ids.
 */
public enum Material {
	STEP(44), WOOD_STEP(126);

	private final int id;

	Material(int id) { this.id = id; }

	public int getId() { return id; }
}
