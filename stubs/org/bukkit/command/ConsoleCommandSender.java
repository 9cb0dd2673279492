// Stand-in for the Bukkit API (stubs/, not the real Spigot jar): the server console as a command sender.
package org.bukkit.command;

public interface ConsoleCommandSender extends CommandSender {
}
