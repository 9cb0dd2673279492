// Stand-in for the Bukkit API (stubs/, not the real Spigot jar): runs a plugin command.
package org.bukkit.command;

public interface CommandExecutor {

    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
