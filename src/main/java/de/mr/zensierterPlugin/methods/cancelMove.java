/*
 * Holds a player in place while their isinquestion flag is true or not yet set, canceling each
 * move event and calling Effects.addEffects; once the flag is false, moves go through and
 * Effects.removeEffects is called. It also kicks a player once when their stored money equals
 * exactly 100, recording alreadykicked and saving before the kick.
 */
package de.mr.zensierterPlugin.methods;

import de.mr.zensierterPlugin.ZensierterPlugin;
import de.mr.zensierterPlugin.filemanagement.FileManagement;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

//Diese Klasse dient um das Bewegen zu canceln, wenn der jenige noch nicht verifiziert ist
public class cancelMove implements Listener {

    @EventHandler
    public void onMove(PlayerMoveEvent e) {

        Player p = e.getPlayer();

        // getBoolean yields false for a missing key, so the null check is what freezes players who
        // have no entry yet.
        if (FileManagement.cfg.getBoolean("JobSystem.user." + p.getName() + ".isinquestion") || FileManagement.cfg.get("JobSystem.user." + p.getName() + ".isinquestion") == null) {
            e.setCancelled(true);
            Effects.addEffects(p);
        } else {
            e.setCancelled(false);
            Effects.removeEffects(p);
        }

        if (FileManagement.cfg.getInt("JobSystem.user." + p.getName() + ".money") == 100) {
            if (!FileManagement.cfg.getBoolean("JobSystem.user." + p.getName() + ".alreadykicked")) {
                FileManagement.cfg.set("JobSystem.user." + p.getName() + ".alreadykicked", true);
                FileManagement.saveConfig();
                p.kickPlayer(ZensierterPlugin.pr + "§cBitte verbinde dich neu..");
                return;
            }
        }
    }
}
