/*
 * Handles /addmoney: a player with the addmoney permission names an online target and an integer
 * amount, which is passed to MoneyAPI.addMoney.
 */
package de.mr.zensierterPlugin.commands;

import static de.mr.zensierterPlugin.ZensierterPlugin.*;

import de.mr.zensierterPlugin.filemanagement.FileManagement;
import de.mr.zensierterPlugin.moneysystem.MoneyAPI;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class addMoney implements CommandExecutor {

    public boolean onCommand(CommandSender sender, Command cmd, String s, String[] args) {

        YamlConfiguration cfg = FileManagement.cfg;

        if (sender instanceof ConsoleCommandSender) {
            sender.sendMessage(no_Pl);
            return true;
        }

        Player p = (Player) sender;

        if (cmd.getName().equalsIgnoreCase("addmoney")) {
            if (!p.hasPermission("system.jobsystem.addmoney")) {
                p.sendMessage(no_perms);
            } else {
                // Fewer than two arguments get the usage hint. More than two skip both branches
                // and reach return false.
                if (args.length == 0 || args.length == 1) {
                    p.sendMessage(pr + "§cBitte benutze: /addmoney (Spieler) (Betrag)");
                    return true;
                }
                if (args.length == 2) {
                    try {
                        // getPlayer yields null when no online player matches. With assertions
                        // off, t.getName() then throws NullPointerException and the catch reports
                        // an unknown user. A non-numeric or out-of-range amount such as 3000000000
                        // also throws in parseInt and gets the same message.
                        Player t = Bukkit.getPlayer(args[0]);
                        int money = Integer.parseInt(args[1]);
                        assert t != null;
                        MoneyAPI.addMoney(t, money);
                        p.sendMessage(pr + "§eDu hast " + t.getName() + " erfolgreich " + money + "€ §ahinzugefügt!");

                    } catch (Exception e) {
                        p.sendMessage(pr + "§cUser existiert nicht!");
                        e.printStackTrace();
                        return true;
                    }
                }
            }
        }

        // false makes Bukkit send the command's usage text from the plugin description. The
        // no-permission and successful-add paths end here as well.
        return false;
    }
}
