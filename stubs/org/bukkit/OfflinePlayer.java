// Stand-in for the Bukkit API (stubs/, not the real Spigot jar): a player known to the server.
package org.bukkit;

public interface OfflinePlayer {

    String getName();

    boolean hasPlayedBefore();

    boolean isOp();
}
