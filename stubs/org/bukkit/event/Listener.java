// Stand-in for the Bukkit API (stubs/, not the real Spigot jar): marks a class that holds event handlers.
package org.bukkit.event;

public interface Listener {
}
