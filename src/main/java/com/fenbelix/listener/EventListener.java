/*
 * Builds chat lines from a configured template. A lowest-priority handler first swaps in the
 * plugin's chat format. A highest-priority handler then runs later on the same event and either
 * cancels chat from muted players or fills the {prefix}, {suffix}, {name} and {message}
 * placeholders.
 */
package com.fenbelix.listener;

import com.fenbelix.BasicsPlugin;

import net.milkbowl.vault.chat.Chat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockDamageEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.ServicesManager;

public class EventListener implements Listener {
	/**
	 * Read once when the listener is constructed, so the plugin instance must already exist by
	 * then.
	 */
	private BasicsPlugin main = BasicsPlugin.getInstance();
	private ServicesManager servicesManager = Bukkit.getServicesManager();

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerChat(AsyncPlayerChatEvent event) {
		String format = event.getFormat();
		// Muted players get a red notice and the event is cancelled; the unchanged format is still
		// written back below.
		if (main.getAccount(event.getPlayer()).isMuted()) {
			event.getPlayer().sendMessage(ChatColor.RED + "You Can't Talk! You Are Muted!");
			event.setCancelled(true);

		} else {

			if (format.contains("{prefix}")) {
				// A prefix from the Vault chat provider wins; only when it returns null does the
				// plugin's own account prefix fill the slot.
				if (servicesManager.getRegistration(Chat.class).getProvider().getPlayerPrefix(event.getPlayer()) != null) {
					format = format.replace("{prefix}", servicesManager.getRegistration(Chat.class).getProvider().getPlayerPrefix(event.getPlayer()));
				} else {
					format = format.replace("{prefix}", main.getAccount(event.getPlayer()).getPrefix());
				}
			}

			if (format.contains("{suffix}")) {
				if (servicesManager.getRegistration(Chat.class).getProvider().getPlayerSuffix(event.getPlayer()) != null) {
					format = format.replace("{suffix}", servicesManager.getRegistration(Chat.class).getProvider().getPlayerSuffix(event.getPlayer()));
				} else {
					format = format.replace("{suffix}", main.getAccount(event.getPlayer()).getSuffix());
				}
			}

			if (format.contains("{name}")) {
				format = format.replace("{name}", event.getPlayer().getName());
			}

			if (format.contains("{message}")) {
				// The format is a format string, so '%' in the message must be escaped
				format = format.replace("{message}", event.getMessage().replace("%", "%%"));
			}
		}

		event.setFormat(format);
	}

	/**
	 * LOWEST runs before HIGHEST, so the configured format is in place before onPlayerChat reads
	 * it.
	 */
	@EventHandler(priority = EventPriority.LOWEST)
	public void applyChatFormat(AsyncPlayerChatEvent event) {
		event.setFormat(main.getChatFormat());
	}

	public void onBlockDamage(BlockDamageEvent event) {
		event.getBlock().getLocation();
	}
}
