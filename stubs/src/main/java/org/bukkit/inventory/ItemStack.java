// Bukkit API stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;

public class ItemStack {
	private int type;
	private short durability;
	private final boolean meta;

	public ItemStack(int type, short durability, boolean meta) { this.type = type; this.durability = durability; this.meta = meta; }

	public int getTypeId() { return type; }

	public short getDurability() { return durability; }

	/**
	 * A fixed flag here; Bukkit derives it from the stack's meta.
	 */
	public boolean hasItemMeta() { return meta; }

	public void setType(Material m) { type = m.getId(); }

	public void setDurability(short d) { durability = d; }

	public String toString() { return type + ":" + durability; }
}
