// Stand-in for the Bukkit API (stubs/, not the real Spigot jar): an objective on a scoreboard.
package org.bukkit.scoreboard;

public interface Objective {
}
