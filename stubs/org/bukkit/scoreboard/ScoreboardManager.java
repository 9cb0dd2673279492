// Stand-in for the Bukkit API (stubs/, not the real Spigot jar): makes scoreboards.
package org.bukkit.scoreboard;

public interface ScoreboardManager {

    Scoreboard getNewScoreboard();
}
