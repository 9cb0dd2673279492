// Stand-in for the Bukkit API (stubs/, not the real Spigot jar): a player fishes something up or hooks an entity.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class PlayerFishEvent {

    /** What the rod did: caught a fish (or other loot from the water), or hooked a mob or an item. */
    public enum State {
        /**
         * Bukkit has more states, such as FISHING.
         */
        CAUGHT_FISH, CAUGHT_ENTITY
    }

    private final Player player;
    private final Entity caught;
    private final State state;

    public PlayerFishEvent(Player player, Entity caught, State state) {
        this.player = player;
        this.caught = caught;
        this.state = state;
    }

    public Player getPlayer() {
        return player;
    }

    public Entity getCaught() {
        return caught;
    }

    public State getState() {
        return state;
    }
}
