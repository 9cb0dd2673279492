// Stand-in for the Bukkit API (stubs/, not the real Spigot jar): a team on a scoreboard, shown as prefix + name + suffix.
package org.bukkit.scoreboard;

import org.bukkit.OfflinePlayer;

public interface Team {

    void setPrefix(String prefix);

    void setSuffix(String suffix);

    void addPlayer(OfflinePlayer player);
}
