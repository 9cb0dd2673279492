/*
 * Lets a player with system.jobsystem.setprefix build a chat prefix from all command arguments and
 * store it under JobSystem.prefix, turning &-codes into colour codes. It then saves the config and
 * runs the reload command as that player.
 */
package de.mr.zensierterPlugin.commands;

import de.mr.zensierterPlugin.ZensierterPlugin;
import de.mr.zensierterPlugin.filemanagement.FileManagement;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class setPrefix implements CommandExecutor {

    /**
     * Taken from FileManagement.cfg when this executor is built, so it keeps pointing at that
     * object even if the static field is later reassigned.
     */
    YamlConfiguration cfg = FileManagement.cfg;

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){

        //Console, rückantwort
        if(sender instanceof ConsoleCommandSender){
            sender.sendMessage(ZensierterPlugin.no_Pl);
            return true;
        } else{
            //Spielersachen

            //Objekte werden empfangen
        Player player = (Player)sender;

            if (cmd.getName().equalsIgnoreCase("setPrefix")) {
                //keine permissions
                if (!player.hasPermission("system.jobsystem.setprefix")) {
                    player.sendMessage(ZensierterPlugin.no_perms);
                    return false;
                }
                //Zu wenig Argumente
                if(args.length == 0) {
                    player.sendMessage(ZensierterPlugin.pr + "§cBitte benutze: /setPrefix (Prefix/Colorcodes with &)");
                    return true;
                }

                //Parameter forcieren
                StringBuilder readyPrefix = new StringBuilder();
                // Every argument gets a trailing space, so /setPrefix &6Gold King yields "&6Gold
                // King " with a space at the end.
                for (String prefix : args) {
                    readyPrefix.append(prefix + " ");
                }
                //Variablen setzen und speichern
                cfg.set("JobSystem.prefix", ChatColor.translateAlternateColorCodes('&', '§'+readyPrefix.toString()));
                player.sendMessage(ZensierterPlugin.pr + "§eDein Prefix wurde auf "+cfg.get("JobSystem.prefix")+" §egesetzt!");
                player.sendMessage(ZensierterPlugin.pr + "§cDer Server wird neu geladen..");
                // The config is saved before the reload, so the file on disk already holds the new
                // prefix when the reload runs.
                FileManagement.saveConfig();

                //Reload Server
                Bukkit.dispatchCommand(player, "rl");

                player.sendMessage(ZensierterPlugin.pr + "§eSollte es nicht geklappt haben bitte §c/rl §eeingeben!");
                return true;
            }
        }
        return false;

    }
}
