/*
 * Gives a first-time player a 100€ starting balance on join and answers the guthaben command with
 * the sender's current balance. Console senders get the no_Pl message instead.
 */
package de.mr.zensierterPlugin.moneysystem;

import de.mr.zensierterPlugin.ZensierterPlugin;
import de.mr.zensierterPlugin.filemanagement.FileManagement;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class MoneyManagement implements Listener, CommandExecutor {
    YamlConfiguration cfg = FileManagement.cfg;

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        // hasPlayedBefore is false only on a first join; the stored 100 then matches the money ==
        // 100 check in cancelMove, which kicks the player once on their first move.
        if (!p.hasPlayedBefore()) {
            MoneyAPI.setMoney(p, 100);
            p.sendMessage(ZensierterPlugin.pr + "§eDu hast 100€ Startguthaben bekommen!");
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String s, String[] args) {
        if (sender instanceof ConsoleCommandSender) {
            sender.sendMessage(ZensierterPlugin.no_Pl);
            return true;
        }
        Player p = (Player) sender;
        if (cmd.getName().equalsIgnoreCase("guthaben")) {
            p.sendMessage(ZensierterPlugin.pr + "§eDein Guthaben: " + MoneyAPI.getMoney(p) + "€");
        }

        // Returning false makes Bukkit also send the command's usage text from plugin.yml, if one
        // is set.
        return false;
    }
}
