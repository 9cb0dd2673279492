/*
 * Replaces the server's join and quit broadcasts with a short coloured line: the player's name
 * after a green plus on joining, or after a red minus on leaving.
 */
package de.mr.zensierterPlugin.events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JoinQuitManager implements Listener {

    //Join Nachricht
    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        event.setJoinMessage("§8[§a+§8] §7" + event.getPlayer().getName());
    }

    //Quit Nachricht
    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        event.setQuitMessage("§8[§c-§8] §7" + event.getPlayer().getName());
    }
}
