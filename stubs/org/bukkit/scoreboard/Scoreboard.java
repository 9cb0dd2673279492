// Stand-in for the Bukkit API (stubs/, not the real Spigot jar): a scoreboard with objectives and teams.
package org.bukkit.scoreboard;

public interface Scoreboard {

    Objective registerNewObjective(String name, String criteria);

    Team registerNewTeam(String name);

    Team getTeam(String name);
}
