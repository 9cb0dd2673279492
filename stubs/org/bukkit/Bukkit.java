// Stand-in for the Bukkit API (stubs/, not the real Spigot jar): the static entry point, handing each call to the stand-in server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.ScoreboardManager;

import standin.Board;
import standin.Chest;
import standin.Server;

public final class Bukkit {

    private Bukkit() {
    }

    public static PluginManager getPluginManager() {
        return Server::register;
    }

    public static ScoreboardManager getScoreboardManager() {
        return Board::new;
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return Server.online();
    }

    /** The online player of that name, ignoring case, else null. */
    public static Player getPlayer(String name) {
        return Server.player(name);
    }

    /**
     * The holder is ignored here; Bukkit keeps it as the inventory's holder.
     */
    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new Chest(size, title);
    }

    /** Runs a plugin command; anything else is answered "Unknown command". */
    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        return Server.dispatch(sender, commandLine);
    }
}
