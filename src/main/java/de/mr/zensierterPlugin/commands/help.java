/*
 * Handles /help by listing the plugin's commands, one line each, for players who hold the help
 * permission.
 */
package de.mr.zensierterPlugin.commands;

import static de.mr.zensierterPlugin.ZensierterPlugin.*;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class help implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String s, String[] args) {

        // Only the console is turned away here; every other sender is treated as a Player below.
        if (sender instanceof ConsoleCommandSender) {
            sender.sendMessage(no_Pl);
            return true;
        }

        Player p = (Player) sender;

        if (cmd.getName().equalsIgnoreCase("help")) {
            if (!p.hasPermission("system.jobsystem.help")) {
                p.sendMessage(no_perms);
            } else {
                // Only the bare command prints the list. Any arguments fall through to return
                // false, and Bukkit then shows the usage text.
                if (args.length == 0) {

                    // The header line is sent without the prefix; every entry after it starts with
                    // pr.
                    p.sendMessage("\n§7Help Übersicht\n");
                    p.sendMessage(pr + "§egetInfo §7» Zeigt dir alle Informationen über einen Spieler an!");
                    p.sendMessage(pr + "§edeleteInfo §7» Löscht alle Informationen über einen Spieler!");
                    p.sendMessage(pr + "§esetJob §7» Setzt einen Spieler einen bestimmten Job!");
                    p.sendMessage(pr + "§eMoney §7» Zeigt dir dein aktuelles Geld an!");
                    p.sendMessage(pr + "§egetMoney §7» Zeigt dir das Geld von anderen an!");
                    p.sendMessage(pr + "§esetMoney §7» Setzt dir das Geld von anderen an!");
                    p.sendMessage(pr + "§eaddMoney §7» Fügt einen bestimmten Geldbetrag hinzu!");
                    p.sendMessage(pr + "§eremoveMoney §7» Entfernt einen bestimmen Geldbetrag!");
                    p.sendMessage(pr + "§epayMoney §7» Überweist jemanden Geld!");
                    p.sendMessage(pr + "§esetPrefix §7» Setzt das Prefix vom System!");
                    return true;
                }
            }
        }
        // Also reached without permission, where the no_perms reply is followed by Bukkit's usage
        // text.
        return false;
    }
}
