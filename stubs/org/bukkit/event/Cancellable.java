// Stand-in for the Bukkit API (stubs/, not the real Spigot jar): an event that a handler can cancel.
package org.bukkit.event;

public interface Cancellable {

    boolean isCancelled();

    void setCancelled(boolean cancel);
}
