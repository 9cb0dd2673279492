// Stand-in for the Bukkit API (stubs/, not the real Spigot jar): a plugin's main class, enabled by the server.
package org.bukkit.plugin.java;

import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;

import standin.Server;

public abstract class JavaPlugin implements Plugin {

    /** The command that plugin.yml declares under this name, else null. */
    public PluginCommand getCommand(String name) {
        return Server.command(name);
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
