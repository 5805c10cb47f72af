/*
 * Handles the /meta command, which sets a player's chat prefix or suffix in two places: the
 * plugin's own account object, reached through main.getAccount, and the registered Vault Chat
 * provider. Each subcommand needs exactly three arguments (subcommand, player name, text) and its
 * own permission. The text has '&' colour codes translated before it is stored. onTabComplete
 * offers the subcommands the sender may use at the first position and online player names at the
 * second.
 */
package com.fenbelix.command;

import com.fenbelix.BasicsPlugin;

import java.util.ArrayList;
import java.util.List;

import net.milkbowl.vault.chat.Chat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.entity.Player;

public class MetaCommands implements TabExecutor {

	/**
	 * Fetched once when the executor is constructed, so the plugin instance must already be
	 * available by then.
	 */
	private BasicsPlugin main = BasicsPlugin.getInstance();

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (command.getName().equalsIgnoreCase("meta")) {
			// Only the three-argument form is handled; any other count, or an unknown subcommand,
			// falls through to return false, which makes Bukkit show the command's usage text.
			switch (args.length) {
			case 3: {
				switch (args[0]) {

				case "prefix": {
					if (sender.hasPermission("basics.meta.prefix")) {
						try {
							// The account is updated before the Chat provider, so if the provider
							// call throws, the account has already taken the new prefix.
							// Bukkit.getPlayer returns null when no online player matches the
							// name.
							main.getAccount(Bukkit.getPlayer(args[1]))
									.setPrefix(ChatColor.translateAlternateColorCodes('&', args[2]));
							Bukkit.getServicesManager().getRegistration(Chat.class).getProvider()
									.setPlayerPrefix(Bukkit.getPlayer(args[1]),
											ChatColor.translateAlternateColorCodes('&', args[2]));

							sender.sendMessage(ChatColor.YELLOW + "Success!");

							return true;
						} catch (NullPointerException e) {
							// Any NullPointerException raised in the block lands here, including
							// one from an unknown player name, and the method then goes on to
							// return false.
							sender.sendMessage(ChatColor.RED + args[1]
									+ " Is Not A Player! Use Like This: /meta prefix <player> <prefix>");
						}
					} else {
						sender.sendMessage(ChatColor.DARK_RED + "You Don't Have Permission To Run This Command!");
					}

					break;
				}
				case "suffix": {
					if (sender.hasPermission("basics.meta.suffix")) {
						try {
							main.getAccount(Bukkit.getPlayer(args[1]))
									.setSuffix(ChatColor.translateAlternateColorCodes('&', args[2]));
							Bukkit.getServicesManager().getRegistration(Chat.class).getProvider()
									.setPlayerSuffix(Bukkit.getPlayer(args[1]),
											ChatColor.translateAlternateColorCodes('&', args[2]));

							sender.sendMessage(ChatColor.YELLOW + "Success!");

							return true;
						} catch (NullPointerException e) {
							sender.sendMessage(ChatColor.RED + args[1]
									+ " Is Not A Player! Use Like This: /meta suffix <player> <prefix>");
						}
					} else {
						sender.sendMessage(ChatColor.DARK_RED + "You Don't Have Permission To Run This Command!");
					}

					break;
				}

				default: {
					break;
				}

				}

				break;
			}

			default: {
				break;
			}

			}
		}

		return false;
	}

	@Override
	public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
		ArrayList<String> completions = new ArrayList<>();
		
		if (command.getName().equalsIgnoreCase("meta")) {
			if (args.length == 1) {
				// indexOf(...) == 0 tests whether the typed text starts the word: 'pre' gives 0
				// and matches, 'fix' gives 3 and does not, and an empty argument matches both
				// words. The test is case-sensitive.
				if (sender.hasPermission("basics.meta.prefix") && "prefix".indexOf(args[0]) == 0)
					completions.add("prefix");
				if (sender.hasPermission("basics.meta.suffix") && "suffix".indexOf(args[0]) == 0)
					completions.add("suffix");
			}
			
			// The second position lists online players whose names start with the typed text,
			// whichever subcommand was given.
			if (args.length == 2) {
				for (Player p : Bukkit.getOnlinePlayers()) {
					if (p.getName().indexOf(args[1]) == 0)
						completions.add(p.getName());
				}
			}
		}
		
		return completions;
	}

}
