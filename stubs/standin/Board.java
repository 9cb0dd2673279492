// Stand-in for a Minecraft server (stubs/, not a real server): a scoreboard with its teams.
package standin;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.bukkit.OfflinePlayer;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class Board implements Scoreboard {

    private final Map<String, Squad> teams = new LinkedHashMap<>();

    public Objective registerNewObjective(String name, String criteria) {
        return new Objective() {
        };
    }

    /**
     * A name in use replaces its team here; Bukkit throws IllegalArgumentException.
     */
    public Team registerNewTeam(String name) {
        Squad team = new Squad();
        teams.put(name, team);
        return team;
    }

    public Team getTeam(String name) {
        return teams.get(name);
    }

    /** The name as this board shows it: with the prefix and suffix of the player's team. */
    String show(String name) {
        for (Squad team : teams.values()) {
            if (team.entries.contains(name)) {
                return team.prefix + name + team.suffix;
            }
        }
        return name;
    }

    private static final class Squad implements Team {

        private final Set<String> entries = new HashSet<>();
        private String prefix = "";
        private String suffix = "";

        public void setPrefix(String prefix) {
            this.prefix = prefix;
        }

        public void setSuffix(String suffix) {
            this.suffix = suffix;
        }

        public void addPlayer(OfflinePlayer player) {
            entries.add(player.getName());
        }
    }
}
