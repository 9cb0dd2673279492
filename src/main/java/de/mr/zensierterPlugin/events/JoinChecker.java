/*
 * On every join, passes a player who has a JobSystem.user.<name>.job entry in the shared config to
 * JobManagement.findRightJob; players with no entry are skipped. It handles the same join event as
 * JobChecker but needs no nickname.
 */
package de.mr.zensierterPlugin.events;

import de.mr.zensierterPlugin.filemanagement.FileManagement;
import de.mr.zensierterPlugin.jobs.JobManagement;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinChecker implements Listener {

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {

        //Player
        Player player = event.getPlayer();

        //wenn im Configsystem der Job nicht null ist, wird Jobmanagement gestartet
        if (FileManagement.cfg.get("JobSystem.user.".concat(player.getName()).concat(".job")) != null) {
            //Jobmanagement
            JobManagement.findRightJob(player);

        }
    }

}
