/*
 * Handles /getinfo. With the word anzahl it reports the registered-user count. Otherwise it looks
 * up an online player and prints each stored profile field. It then sends a clickable line that
 * copies the stored backstory to the clipboard.
 */
package de.mr.zensierterPlugin.commands;

import static de.mr.zensierterPlugin.ZensierterPlugin.*;

import de.mr.zensierterPlugin.filemanagement.FileManagement;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class getInfo implements CommandExecutor  {

    /**
     * Holds the reference FileManagement.cfg had when this executor was constructed.
     */
    YamlConfiguration cfg = FileManagement.cfg;

    public boolean onCommand(CommandSender sender, Command cmd, String s, String[] args) {

        if(sender instanceof ConsoleCommandSender) {
            sender.sendMessage(no_Pl);
            return true;
        }

        Player p = (Player) sender;

        if(cmd.getName().equalsIgnoreCase("getinfo")) {
            if(!p.hasPermission("system.jobsystem.getinfo")) {
                p.sendMessage(no_perms);
            } else {
                if(args.length == 0) {
                    p.sendMessage(pr + "§cBitte benutze: /getinfo (Spieler|Anzahl)");
                } else {
                    // Checked before the argument count, so /getinfo anzahl x still prints the
                    // count, and a player named anzahl cannot be looked up.
                    if(args[0].equalsIgnoreCase("anzahl")) {
                        p.sendMessage(pr + "§eEs gibt derzeit " + FileManagement.cfg.get("JobSystem.user.anzahl") + " registrierte User!");
                        return true;
                    }
                    // Two or more arguments other than anzahl skip this block and fall through to
                    // return false.
                    if(args.length == 1) {
                        try {

                            // Null when no online player matches; the first t.getName() then
                            // throws, and the catch answers that the user does not exist.
                            Player t = Bukkit.getPlayer(args[0]);

                            p.sendMessage(pr + "\n§7Spieler Übersicht von §e" + t.getName());
                            // cfg.get returns null for a missing key, and string concatenation
                            // prints that as null. A player without a profile therefore still gets
                            // the full list of fields.
                            p.sendMessage(pr + "§eNickname §7» " + cfg.get("JobSystem.user." + t.getName() + ".nickname"));
                            p.sendMessage(pr + "§eAlter §7» " + cfg.get("JobSystem.user." + t.getName() + ".alter"));
                            p.sendMessage(pr + "§eWieso ist dieser Spieler hier §7» " + cfg.get("JobSystem.user." + t.getName() + ".wiesobistduhier"));
                            p.sendMessage(pr + "§eSpieler vorbestraft §7» " + cfg.get("JobSystem.user." + t.getName() + ".vorbestraft"));
                            p.sendMessage(pr + "§eSpieler vorbestraft weil.. §7» " + cfg.get("JobSystem.user." + t.getName() + ".vorbestraftweil"));
                            p.sendMessage(pr + "§eJob vom Spieler §7» " + cfg.get("JobSystem.user." + t.getName() + ".job"));
                            p.sendMessage(pr + "§eGeld vom Spieler §7» " + cfg.get("JobSystem.user." + t.getName() + ".money") + "€");

                            // The backstory stays out of the chat text: hovering shows a hint, and
                            // clicking copies the stored value.
                            TextComponent mainComponent = new TextComponent(pr + "§eVorgeschichte §7» Hover zum Anzeigen");
                            mainComponent.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder("§cKlicke mich, um den Text zu kopieren").create()));
                            // The cast needs a String. Another stored type throws
                            // ClassCastException, which the catch handles after the lines above
                            // have already been sent.
                            mainComponent.setClickEvent(new ClickEvent(ClickEvent.Action.COPY_TO_CLIPBOARD, (String) cfg.get("JobSystem.user." + t.getName() + ".vorgeschichte")));
                            p.spigot().sendMessage(mainComponent);
                            return true;

                        } catch (Exception e) {
                            p.sendMessage(pr + "§cUser existiert nicht!");
                            e.printStackTrace();
                            return true;
                        }

                    }
                }
            }
        }

        // Reached when permission is missing, when no argument was given, or when there are extra
        // arguments; false makes Bukkit show the usage text.
        return false;
    }
}
