// Stand-in for Bukkit's Command and PluginCommand: answers its usage when its executor returns false.
package org.bukkit.command;

import java.util.List;

public class Command {
	private final String name;
	private final String usage;
	private TabExecutor executor;

	public Command(String name, String usage) {
		this.name = name;
		this.usage = usage;
	}

	public String getName() {
		return name;
	}

	public void setExecutor(TabExecutor executor) {
		this.executor = executor;
	}

	public void execute(CommandSender sender, String label, String[] args) {
		// Unlike Bukkit, an empty usage is still sent here.
		if (!executor.onCommand(sender, this, label, args)) {
			sender.sendMessage(usage.replace("<command>", label));
		}
	}

	public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
		return executor.onTabComplete(sender, this, alias, args);
	}
}
