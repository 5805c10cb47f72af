// Stand-in for Bukkit's Player: prints what the player receives as "[NAME] message".
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class Player implements CommandSender {
	private final String name;
	private final boolean op;
	/**
	 * Random for each object, unlike Bukkit's account-bound id.
	 */
	private final UUID uniqueId = UUID.randomUUID();

	public Player(String name, boolean op) {
		this.name = name;
		this.op = op;
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	@Override
	public boolean hasPermission(String name) {
		// Ignores the permission name: an op has every permission, others none.
		return op;
	}

	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public void setWalkSpeed(float value) {
		if (value < -1 || value > 1) {
			throw new IllegalArgumentException(value + " is not between -1 and 1");
		}
		System.out.println("* " + name + " walks at speed " + value);
	}

	public void chat(String message) {
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(this, message);
		Bukkit.getPluginManager().callEvent(event);
		if (!event.isCancelled()) {
			String line = String.format(event.getFormat(), name, message);
			for (Player recipient : Bukkit.getOnlinePlayers()) {
				recipient.sendMessage(line);
			}
		}
	}
}
