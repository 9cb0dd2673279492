/*
 * Handles /deleteinfo. It removes an online player's whole section under JobSystem.user and lowers
 * the registered-user count by one. It then tells the target to give their name and saves the
 * file.
 */
package de.mr.zensierterPlugin.commands;

import static de.mr.zensierterPlugin.ZensierterPlugin.*;

import de.mr.zensierterPlugin.filemanagement.FileManagement;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class deleteInfo implements CommandExecutor {

    /**
     * Holds the reference FileManagement.cfg had when registerCommands constructed this executor.
     */
    YamlConfiguration cfg = FileManagement.cfg;

    public boolean onCommand(CommandSender sender, Command cmd, String s, String[] args) {

        if (sender instanceof ConsoleCommandSender) {
            sender.sendMessage(no_Pl);
            return true;
        }

        Player p = (Player) sender;

        if (cmd.getName().equalsIgnoreCase("deleteinfo")) {
            if (!p.hasPermission("system.jobsystem.deleteinfo")) {
                p.sendMessage(no_perms);
            } else {
                if (args.length == 0) {
                    p.sendMessage(pr + "§cBitte benutze: /deleteinfo (Spieler)");
                } else if (args.length == 1) {
                    try {
                        // Null when no online player matches; the t.getName() call below then
                        // throws, and the catch answers that the user does not exist.
                        Player t = Bukkit.getPlayer(args[0]);
                        p.sendMessage(pr + "\n§7Spieler Daten von §e" + t.getName() + " §7wurden erfolgreich §cgelöscht!");
                        // Setting a path to null removes it along with every key beneath it.
                        cfg.set("JobSystem.user." + t.getName(), null);
                        // The cast unboxes the stored count; a missing key makes it throw, and the
                        // catch reports an unknown user. The count drops by one, for example from
                        // 5 to 4, on every call that gets this far, whatever the removed section
                        // held.
                        cfg.set("JobSystem.user.anzahl", (int) cfg.get("JobSystem.user.anzahl") - 1);
                        t.sendMessage(pr + "§eBitte gebe deinen MC Namen an!");
                        // Saving comes last so the file holds both the removal and the new count.
                        FileManagement.saveConfig();
                        return true;
                    } catch (Exception e) {
                        p.sendMessage(pr + "§cUser existiert nicht!");
                        e.printStackTrace();
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
