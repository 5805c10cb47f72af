// Stand-in for the server's start: enables the plug-in, then runs typed lines as players (see README).
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import net.milkbowl.vault.chat.Chat;

import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer {

	@SuppressWarnings("unchecked")
	public static void main(String[] args) throws Exception {
		Map<String, Object> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
		Bukkit.players = new LinkedHashMap<>();
		Bukkit.commands = new HashMap<>();
		Bukkit.pluginManager = new PluginManager();
		Bukkit.servicesManager = new ServicesManager();
		Bukkit.servicesManager.register(Chat.class, new Chat());
		((Map<String, Map<String, String>>) description.get("commands")).forEach((name, command) ->
				Bukkit.commands.put(name, new Command(name, command.get("usage"))));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init((String) description.get("name"));
		plugin.onEnable();

		Scanner input = new Scanner(System.in);
		while (input.hasNextLine()) {
			String[] words = input.nextLine().split(" ", 2);
			Player player = Bukkit.players.computeIfAbsent(words[0].toLowerCase(),
					key -> new Player(words[0], List.of(args).contains(words[0])));
			if (words.length == 1) {
				continue;
			}
			if (!words[1].startsWith("/")) {
				player.chat(words[1]);
				continue;
			}
			boolean tab = words[1].endsWith("\t");
			// Unlike a real client, a trailing tab character requests completions; the -1 limit
			// keeps the empty last argument after a final space.
			String[] commandLine = words[1].substring(1).replace("\t", "").split(" ", tab ? -1 : 0);
			Command command = Bukkit.getPluginCommand(commandLine[0].toLowerCase());
			String[] arguments = Arrays.copyOfRange(commandLine, 1, commandLine.length);
			if (command == null) {
				player.sendMessage("Unknown command. Type \"/help\" for help.");
			} else if (tab) {
				// Completions are printed as one line instead of being sent to the player.
				System.out.println("[" + player.getName() + "] Tab: " + String.join(" ", command.tabComplete(player, commandLine[0], arguments)));
			} else {
				command.execute(player, commandLine[0], arguments);
			}
		}
	}

}
