// Stand-in for the Bukkit API (stubs/, not the real Spigot jar): a player chats; the format takes the name and the message.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class AsyncPlayerChatEvent implements Cancellable {

    private final Player player;
    private final String message;
    private String format = "<%1$s> %2$s";
    private boolean cancelled;

    public AsyncPlayerChatEvent(Player player, String message) {
        this.player = player;
        this.message = message;
    }

    public Player getPlayer() {
        return player;
    }

    public String getMessage() {
        return message;
    }

    public String getFormat() {
        return format;
    }

    /**
     * Unlike Bukkit, stores a null or bad format unchecked.
     */
    public void setFormat(String format) {
        this.format = format;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
