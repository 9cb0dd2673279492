package de.mr.zensierterPlugin.events;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class ChatPrefix implements Listener {

    /**
     * Name and message are written straight into the format rather than through the %1$s and %2$s
     * slots.
     */
    @EventHandler
    public void onchat(AsyncPlayerChatEvent event){
        //Spieler wird definiert
        Player player = event.getPlayer();
        //Nachricht wird gesetzt
        String msg;
        msg = event.getMessage();

        //% im Text maskieren, da setFormat ein Formatstring ist
        event.setFormat("§3CProjekt §8» §f"+player.getName()+"§8: §7"+msg.replace("%", "%%"));
    }

}
