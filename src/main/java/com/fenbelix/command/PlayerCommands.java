/*
 * Executes the /mute and /walkspeed commands, each behind its own permission, switching first on
 * the command name and then on the argument count. /mute either acts on every account from
 * AccountPlayer.getAccounts or toggles one online player's account found through main.getAccount.
 * /walkspeed turns a number into a Bukkit walk speed for a named player or for the sender. Every
 * path that does not return true ends in return false, so Bukkit prints the usage text.
 * onTabComplete suggests player names and the three mute selectors.
 */
package com.fenbelix.command;

import com.fenbelix.BasicsPlugin;
import com.fenbelix.groups.AccountPlayer;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabExecutor;
import org.bukkit.entity.Player;

public class PlayerCommands implements TabExecutor {

    private BasicsPlugin main = BasicsPlugin.getInstance();

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Matches the command name case-sensitively, unlike the tab completer's equalsIgnoreCase
        // check.
        switch (command.getName()) {

            case "mute": {
                if (sender.hasPermission("basics.mute")) {
                    switch (args.length) {
                        case 1: {
                            try {
                                // Three selectors apply to all accounts: '!' calls mute(false),
                                // '!!' calls mute(true) and '*' toggles each one with reverseMute.
                                // Any other text is taken as a player name. The success message is
                                // sent once per account, so with no accounts the sender gets no
                                // message but true is still returned.
                                if (args[0].equalsIgnoreCase("!")) {
                                    for (AccountPlayer account : AccountPlayer.getAccounts()) {

                                        account.mute(false);

                                        sender.sendMessage(ChatColor.YELLOW + "Success!");

                                    }

                                    return true;
                                } else if (args[0].equalsIgnoreCase("!!")) {
                                    for (AccountPlayer account : AccountPlayer.getAccounts()) {

                                        account.mute(true);

                                        sender.sendMessage(ChatColor.YELLOW + "Success!");

                                    }

                                    return true;
                                } else if (args[0].equalsIgnoreCase("*")) {
                                    for (AccountPlayer account : AccountPlayer.getAccounts()) {

                                        account.reverseMute();

                                        sender.sendMessage(ChatColor.YELLOW + "Success!");

                                    }

                                    return true;
                                } else {
                                    // The catch below reports any NullPointerException from this
                                    // lookup as an unknown player name.
                                    main.getAccount(Bukkit.getPlayer(args[0])).reverseMute();

                                    sender.sendMessage(ChatColor.YELLOW + "Success!");

                                    return true;
                                }
                            } catch (NullPointerException e) {
                                sender.sendMessage(ChatColor.RED + args[0] + " Is Not A Player! Use Like This: /mute <player>");
                            }

                            break;
                        }

                        default: {
                            break;
                        }

                    }
                } else {
                    sender.sendMessage(ChatColor.DARK_RED + "You Don't Have Permission To Run This Command!");
                }

                break;
            }

            case "walkspeed": {
                if (sender.hasPermission("basics.walkspeed")) {
                    switch (args.length) {
                        case 2: {
                            try {
                                // The amount is divided by 100 into Bukkit's speed scale: '50'
                                // becomes 0.5, while '150' becomes 1.5, which is outside the range
                                // setWalkSpeed accepts, so it throws IllegalArgumentException. The
                                // amount comes from the first argument and the player from the
                                // second.
                                Bukkit.getPlayer(args[1]).setWalkSpeed(Float.parseFloat(args[0]) / 100);
                                sender.sendMessage(ChatColor.YELLOW + "Success!");
                                return true;
                            } catch (NumberFormatException e) {
                                // NumberFormatException extends IllegalArgumentException, so it
                                // must be caught first; otherwise a non-numeric amount would get
                                // the out-of-range message.
                                sender.sendMessage(ChatColor.RED + args[0] + " Is Not A Number! Use Like This: /walkspeed <amount 1 - 100>");
                            } catch (IllegalArgumentException e) {
                                sender.sendMessage(ChatColor.RED + args[0] + " Is To High Or To Low. Use Number 0 - 100");
                            } catch (NullPointerException e) {
                                sender.sendMessage(ChatColor.RED + args[1] + " Is Not A Player! Use Like This: /walkspeed <amount> <player>");
                            }

                            break;
                        }
                        case 1: {
                            try {
                                // Without a target, only a Player sender can be changed. A console
                                // sender skips the block, gets no message, and the method returns
                                // false.
                                if (sender instanceof Player) {
                                    ((Player) sender).setWalkSpeed(Float.parseFloat(args[0]) / 100);
                                    sender.sendMessage(ChatColor.YELLOW + "Success!");
                                    return true;
                                }
                            } catch (NumberFormatException e) {
                                sender.sendMessage(ChatColor.RED + args[0] + " Is Not A Number! Use Like This: /walkspeed <amount 1 - 100>");
                            } catch (IllegalArgumentException e) {
                                sender.sendMessage(ChatColor.RED + args[0] + " Is To High Or To Low. Use Number 0 - 100");
                            }

                            break;
                        }

                        default: {
                            break;
                        }

                    }
                } else {
                    sender.sendMessage(ChatColor.DARK_RED + "You Don't Have Permission To Run This Command!");
                }

                break;
            }

        }

        return false;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args) {
        ArrayList<String> completions = new ArrayList<>();

        if (command.getName().equalsIgnoreCase("mute")) {
            if (sender.hasPermission("basics.mute")) {
                for (Player p : Bukkit.getOnlinePlayers()) {
                    // Suggestions are built from args[0] at every argument position, matching
                    // names by a case-sensitive prefix test. An empty first argument lists every
                    // online player.
                    if (p.getName().indexOf(args[0]) == 0) {
                        completions.add(p.getName());
                    }
                }

                // The selectors use the same prefix test, so typing '!' matches both '!' and '!!'.
                if ("!".indexOf(args[0]) == 0) {
                    completions.add("!");
                }
                if ("!!".indexOf(args[0]) == 0) {
                    completions.add("!!");
                }
                if ("*".indexOf(args[0]) == 0) {
                    completions.add("*");
                }

            }
        }


        // The list is empty when the command is not mute or the sender lacks the permission.
        return completions;
    }

}
