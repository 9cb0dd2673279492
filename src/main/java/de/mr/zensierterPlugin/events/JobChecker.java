/*
 * Greets a joining player by their stored job, read from JobSystem.user.<name>.job in the shared
 * config that setJob writes. Nothing is sent unless both the job and a
 * JobSystem.user.<name>.nickname entry exist. The stored job is compared exactly with the six
 * spellings setJob writes, and the first match sends its greeting and returns.
 */
package de.mr.zensierterPlugin.events;

import de.mr.zensierterPlugin.ZensierterPlugin;
import de.mr.zensierterPlugin.filemanagement.FileManagement;

import java.util.Objects;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JobChecker implements Listener {

    /**
     * Taken from FileManagement.cfg when the listener is built, like the field in setPrefix.
     */
    YamlConfiguration cfg = FileManagement.cfg;

    @EventHandler
    public void onJoin(PlayerJoinEvent event){

        //Spielervariable
        Player player = event.getPlayer();

        //wenn Job und Nickname gesetzt sind:
        if (cfg.get("JobSystem.user.".concat(player.getName()).concat(".job")) != null && cfg.get("JobSystem.user.".concat(player.getName()).concat(".nickname")) != null) {

            //Gibt den Job jeweils wieder:
            if (Objects.equals(cfg.get("JobSystem.user." + player.getName() + ".job"), "Miner")) {
                player.sendMessage(ZensierterPlugin.pr + "§3Herzlich Willkommen liebe/r Miner/in");
                return;
            } else if (Objects.equals(cfg.get("JobSystem.user." + player.getName() + ".job"), "Holzfäller")) {
                player.sendMessage(ZensierterPlugin.pr + "§3Herzlich Willkommen liebe/r Holzfäller/in");
                return;
            } else if (Objects.equals(cfg.get("JobSystem.user." + player.getName() + ".job"), "Schmied")) {
                player.sendMessage(ZensierterPlugin.pr + "§3Herzlich Willkommen liebe/r Schmied/in");
                return;
            } else if (Objects.equals(cfg.get("JobSystem.user." + player.getName() + ".job"), "Straßenbauer")) {
                player.sendMessage(ZensierterPlugin.pr + "§3Herzlich Willkommen liebe/r Straßenbauer/in");
                return;
            } else if (Objects.equals(cfg.get("JobSystem.user." + player.getName() + ".job"), "Landwirt")) {
                player.sendMessage(ZensierterPlugin.pr + "§3Herzlich Willkommen liebe/r Landwirt/in");
                return;
            } else if (Objects.equals(cfg.get("JobSystem.user." + player.getName() + ".job"), "Fischer")) {
                player.sendMessage(ZensierterPlugin.pr + "§3Herzlich Willkommen liebe/r Fischer/in");
                return;
            } else {
                //Gibt zurück, wenn kein Job gefunden wurde:
                player.sendMessage(ZensierterPlugin.pr + "§cNoch kein Job vorhanden!");
            }
        }
    }

}
