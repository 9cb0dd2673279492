/*
 * Handles /getmoney: a player with the getmoney permission names an online player and gets that
 * player's balance from MoneyAPI.getMoney.
 */
package de.mr.zensierterPlugin.commands;

import static de.mr.zensierterPlugin.ZensierterPlugin.*;

import de.mr.zensierterPlugin.moneysystem.MoneyAPI;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class getMoney implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String s, String[] args) {

        if (sender instanceof ConsoleCommandSender) {
            sender.sendMessage(no_Pl);
            return true;
        }

        Player p = (Player) sender;

        if (cmd.getName().equalsIgnoreCase("getmoney")) {
            if (!p.hasPermission("system.jobsystem.getmoney")) {
                p.sendMessage(no_perms);
            } else {
                // Zero arguments get the usage hint; two or more fall through to return false.
                if (args.length == 0) {
                    p.sendMessage(pr + "§cBitte benutze: /getmoney (Spieler)");
                } else if (args.length == 1) {
                    try {
                        // getPlayer returns null for a name with no online match. With assertions
                        // off, the message line then throws NullPointerException and the catch
                        // replies that the user does not exist.
                        Player t = Bukkit.getPlayer(args[0]);
                        assert t != null;
                        p.sendMessage(pr + "§e" + t.getName() + "'s Guthaben: " + MoneyAPI.getMoney(t) + "€");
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
