// Stand-in for the Bukkit API (stubs/, not the real Spigot jar): a player joins the server.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent {

    private final Player player;
    private String joinMessage;

    public PlayerJoinEvent(Player player, String joinMessage) {
        this.player = player;
        this.joinMessage = joinMessage;
    }

    public Player getPlayer() {
        return player;
    }

    public String getJoinMessage() {
        return joinMessage;
    }

    public void setJoinMessage(String joinMessage) {
        this.joinMessage = joinMessage;
    }
}
