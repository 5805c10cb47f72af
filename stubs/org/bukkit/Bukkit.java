// Stand-in for Bukkit's static server access: online players, commands, events and services.
package org.bukkit;

import java.util.Collection;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public final class Bukkit {

	static Map<String, Player> players;
	static Map<String, Command> commands;
	static PluginManager pluginManager;
	static ServicesManager servicesManager;

	/**
	 * Matches the whole name ignoring case only; Bukkit's getPlayer also matches name prefixes.
	 */
	public static Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public static Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public static Command getPluginCommand(String name) {
		return commands.get(name);
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static ServicesManager getServicesManager() {
		return servicesManager;
	}

}
