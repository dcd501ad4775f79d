// Bukkit API stand-in: a player of three slots who is his own inventory.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public class Player {
	private final ItemStack[] contents = new ItemStack[3];

	public Player getInventory() { return this; }

	public ItemStack[] getContents() { return contents; }

	public ItemStack getItem(int slot) { return contents[slot]; }
}
