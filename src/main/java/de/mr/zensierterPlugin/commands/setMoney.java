/*
 * Lets a player with system.jobsystem.setmoney set an online player's balance through
 * MoneyAPI.setMoney. The checks run in the same order as in setJob: console, command name,
 * permission, then argument count. Only calls with two arguments reach the update, and a failed
 * lookup or parse is answered inside the catch.
 */
package de.mr.zensierterPlugin.commands;

import de.mr.zensierterPlugin.ZensierterPlugin;
import de.mr.zensierterPlugin.filemanagement.FileManagement;
import de.mr.zensierterPlugin.moneysystem.MoneyAPI;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class setMoney implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){

        YamlConfiguration cfg = FileManagement.cfg;

        //Console, rückantwort
        if(sender instanceof ConsoleCommandSender){
            sender.sendMessage(ZensierterPlugin.no_Pl);
            return true;
        } else{
            //Spielersachen

            //Objekte werden empfangen
            Player player = (Player)sender;

            if (cmd.getName().equalsIgnoreCase("setmoney")) {
                //keine permissions
                if (!player.hasPermission("system.jobsystem.setmoney")) {
                    player.sendMessage(ZensierterPlugin.no_perms);
                    return false;
                }
            //Es wurde zu wenig eingegeben
            if(args.length == 0 || args.length == 1) {
                player.sendMessage(ZensierterPlugin.pr + "§cBitte benutze: /setmoney (Spieler) (Betrag)");
                return true;
            }

            if(args.length == 2){
                //Variablen deklarierung
                Player p;
                int money;
                try {

                    p = Bukkit.getPlayer(args[0]);
                    // Integer.parseInt accepts a leading sign, so -50 is passed on as -50. Text
                    // such as 10€ or 1.5 throws NumberFormatException, which the catch answers
                    // with the same user-missing message.
                    money = Integer.parseInt(args[1]);

                    // An offline name leaves p null. With assertions off, as is the JVM default, p
                    // is passed on to MoneyAPI.setMoney, and at the latest p.getName() on the next
                    // line throws into the catch.
                    assert p != null;
                    MoneyAPI.setMoney(p, money);
                    player.sendMessage(ZensierterPlugin.pr + "§eDu hast das Geld von "+p.getName()+" erfolgreich auf "+money+"€ §agesetzt!");


                } catch (Exception e) {
                    player.sendMessage(ZensierterPlugin.pr + "§cUser existiert nicht!");
                    e.printStackTrace();
                    return true;
                }

            }
            }

        }
        return false;

    }
}
