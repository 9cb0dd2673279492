// Stand-in for the Bukkit API (stubs/, not the real Spigot jar): a plugin.
package org.bukkit.plugin;

public interface Plugin {
}
