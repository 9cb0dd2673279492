// Stand-in for the Bukkit API (stubs/, not the real Spigot jar): registers the event handlers of a plugin.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {

    void registerEvents(Listener listener, Plugin plugin);
}
