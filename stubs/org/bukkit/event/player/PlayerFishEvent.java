// Stand-in for the Bukkit API (stubs/, not the real Spigot jar): a player fishes something up.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class PlayerFishEvent {

    private final Player player;
    private final Entity caught;

    public PlayerFishEvent(Player player, Entity caught) {
        this.player = player;
        this.caught = caught;
    }

    public Player getPlayer() {
        return player;
    }

    public Entity getCaught() {
        return caught;
    }
}
