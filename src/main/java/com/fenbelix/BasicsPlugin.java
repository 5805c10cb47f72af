/*
 * Starts the plug-in and owns the per-player account state. onEnable sets the instance that
 * getInstance returns, which is null until then. It then writes the default config unless one
 * exists, binds mute and walkspeed to one executor and meta to another, and registers the
 * listener.
 */
package com.fenbelix;

import com.fenbelix.command.MetaCommands;
import com.fenbelix.command.PlayerCommands;
import com.fenbelix.groups.AccountPlayer;
import com.fenbelix.listener.EventListener;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class BasicsPlugin extends JavaPlugin {

	private static BasicsPlugin instance;

	private Map<UUID, AccountPlayer> accounts = new HashMap<>();

	public static BasicsPlugin getInstance() {
		return instance;
	}

	@Override
	public void onEnable() {
		instance = this;
		saveDefaultConfig();

		PlayerCommands playerCommands = new PlayerCommands();
		getCommand("mute").setExecutor(playerCommands);
		getCommand("walkspeed").setExecutor(playerCommands);
		getCommand("meta").setExecutor(new MetaCommands());

		Bukkit.getPluginManager().registerEvents(new EventListener(), this);
	}

	public AccountPlayer getAccount(Player player) {
		// Created on first request and keyed by unique id; nothing here ever removes one.
		return accounts.computeIfAbsent(player.getUniqueId(), uniqueId -> new AccountPlayer());
	}

	public Collection<AccountPlayer> getAccounts() {
		// Makes sure each online player has an account before the map's values are returned.
		for (Player player : Bukkit.getOnlinePlayers()) {
			getAccount(player);
		}

		return accounts.values();
	}

	public String getChatFormat() {
		return getConfig().getString("chat-format");
	}

}
