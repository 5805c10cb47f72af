// Stand-in for Bukkit's BlockDamageEvent.
package org.bukkit.event.block;

import org.bukkit.block.Block;

/**
 * Lacks Bukkit's player and cancellation.
 */
public class BlockDamageEvent {
	private final Block block;

	public BlockDamageEvent(Block block) {
		this.block = block;
	}

	public Block getBlock() {
		return block;
	}
}
