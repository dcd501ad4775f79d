// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerItemHeldEvent {
	private final Player player;
	private final int newSlot;

	/**
	 * Bukkit's constructor also takes the previous slot.
	 */
	public PlayerItemHeldEvent(Player player, int newSlot) { this.player = player; this.newSlot = newSlot; }

	public Player getPlayer() { return player; }

	public int getNewSlot() { return newSlot; }
}
