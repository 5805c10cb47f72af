// Stand-in for Vault's Chat service: each player's prefix and suffix.
package net.milkbowl.vault.chat;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

/**
 * Vault's Chat is abstract; here two maps hold the values.
 */
public class Chat {
	private final Map<Player, String> prefixes = new HashMap<>();
	private final Map<Player, String> suffixes = new HashMap<>();

	public String getPlayerPrefix(Player player) {
		return prefixes.get(player);
	}

	public void setPlayerPrefix(Player player, String prefix) {
		prefixes.put(player, prefix);
	}

	public String getPlayerSuffix(Player player) {
		return suffixes.get(player);
	}

	public void setPlayerSuffix(Player player, String suffix) {
		suffixes.put(player, suffix);
	}
}
