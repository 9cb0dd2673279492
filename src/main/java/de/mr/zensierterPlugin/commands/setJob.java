/*
 * Lets a player with the system.jobsystem.setjob permission give an online player one of six jobs
 * by name. The checks run in order: sender type, command name, permission, then argument count.
 * The job name is then matched without regard to case, and its fixed spelling is stored under
 * JobSystem.user.<name>.job in the shared FileManagement.cfg. Each assignment also raises the
 * JobSystem.user.jobanzahl counter by one and saves the config to disk at once. JobChecker
 * compares the stored spelling exactly, so the spellings written here must match the ones it
 * checks.
 */
package de.mr.zensierterPlugin.commands;

import de.mr.zensierterPlugin.ZensierterPlugin;
import de.mr.zensierterPlugin.filemanagement.FileManagement;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class setJob implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){

        // Local alias of the shared config object, so every set below changes the object that
        // FileManagement.saveConfig writes and that the join listeners read.
        YamlConfiguration cfg = FileManagement.cfg;

        //Console, rückantwort
        if(sender instanceof ConsoleCommandSender){
            sender.sendMessage(ZensierterPlugin.no_Pl);
            return true;
        } else{
            //Spielersachen

        //Objekte werden empfangen
        Player player = (Player)sender;

            if (cmd.getName().equalsIgnoreCase("setjob")) {
                //keine permissions
                if (!player.hasPermission("system.jobsystem.setjob")) {
                    player.sendMessage(ZensierterPlugin.no_perms);
                    // Returning false here makes Bukkit print the command's usage text after the
                    // no-permission message.
                    return false;
                }
            //Es wurde zu wenig eingegeben
            if(args.length == 0 || args.length == 1) {
                player.sendMessage(ZensierterPlugin.pr + "§cBitte benutze: /setjob (Spieler) (Job)" + "\nMögliche Jobs: §2Holzfäller §7| §2Miner §7| §2Schmied §7| §2Straßenbauer §7| §2Landwirt §7| §2Fischer");
                // The number shown is whatever jobanzahl holds in the config, which is the number
                // of assignments made through this command.
                player.sendMessage(ZensierterPlugin.pr + "§eEs gibt derzeit " + FileManagement.cfg.get("JobSystem.user.jobanzahl") + " registrierte User mit einem Job!");
                return true;
            }

            // Only exactly two arguments are handled; three or more skip this block and reach the
            // final return false.
            if(args.length == 2){
                //Variablen deklarierung
                Player p;
                String job;
                try {

                    // Bukkit.getPlayer only matches online players and returns null when none
                    // matches. With assertions off, as is the JVM default, that null then fails at
                    // p.getName() below, and the catch reports the user as missing.
                    p = Bukkit.getPlayer(args[0]);
                    job = (args[1]);

                    //typemanagement
                    if(job.toLowerCase().equals("holzfäller")){
                        assert p != null;
                        cfg.set("JobSystem.user."+p.getName()+".job", "Holzfäller");
                        // The counter is read, cast to int and written back plus one, so 4 becomes
                        // 5; the cast needs the key to already hold an integer.
                        cfg.set("JobSystem.user.jobanzahl", (int) cfg.get("JobSystem.user.jobanzahl")+1);
                        player.sendMessage(ZensierterPlugin.pr + "§eDu hast den Job §2Holzfäller §eerfolgreich dem Spieler §2" + p.getName() + " §egesetzt!");
                        FileManagement.saveConfig();
                        return false;
                    }
                    if(job.toLowerCase().equals("miner")){
                        assert p != null;
                        cfg.set("JobSystem.user."+p.getName()+".job", "Miner");
                        player.sendMessage(ZensierterPlugin.pr + "§eDu hast den Job §2Miner §eerfolgreich dem Spieler §2" + p.getName() + " §egesetzt!");
                        cfg.set("JobSystem.user.jobanzahl", (int) cfg.get("JobSystem.user.jobanzahl")+1);
                        FileManagement.saveConfig();
                        return false;
                    }
                    if(job.toLowerCase().equals("schmied")){
                        assert p != null;
                        cfg.set("JobSystem.user."+p.getName()+".job", "Schmied");
                        player.sendMessage(ZensierterPlugin.pr + "§eDu hast den Job §2Schmied §eerfolgreich dem Spieler §2" + p.getName() + " §egesetzt!");
                        cfg.set("JobSystem.user.jobanzahl", (int) cfg.get("JobSystem.user.jobanzahl")+1);
                        FileManagement.saveConfig();
                        return false;
                    }
                    if(job.toLowerCase().equals("straßenbauer")){
                        assert p != null;
                        cfg.set("JobSystem.user."+p.getName()+".job", "Straßenbauer");
                        player.sendMessage(ZensierterPlugin.pr + "§eDu hast den Job §2Straßenbauer §eerfolgreich dem Spieler §2" + p.getName() + " §egesetzt!");
                        cfg.set("JobSystem.user.jobanzahl", (int) cfg.get("JobSystem.user.jobanzahl")+1);
                        FileManagement.saveConfig();
                        return false;
                    }
                    if(job.toLowerCase().equals("landwirt")){
                        assert p != null;
                        cfg.set("JobSystem.user."+p.getName()+".job", "Landwirt");
                        player.sendMessage(ZensierterPlugin.pr + "§eDu hast den Job §2Landwirt §eerfolgreich dem Spieler §2" + p.getName() + " §egesetzt!");
                        cfg.set("JobSystem.user.jobanzahl", (int) cfg.get("JobSystem.user.jobanzahl")+1);
                        FileManagement.saveConfig();
                        return false;
                    }
                    if(job.toLowerCase().equals("fischer")){
                        assert p != null;
                        cfg.set("JobSystem.user."+p.getName()+".job", "Fischer");
                        player.sendMessage(ZensierterPlugin.pr + "§eDu hast den Job §2Fischer §eerfolgreich dem Spieler §2" + p.getName() + " §egesetzt!");
                        cfg.set("JobSystem.user.jobanzahl", (int) cfg.get("JobSystem.user.jobanzahl")+1);
                        FileManagement.saveConfig();
                        return false;
                    }

                    // A job name that matches none of the six branches changes nothing and returns
                    // false, so Bukkit answers with the usage text only.
                    return false;

                } catch (Exception e) {
                    // Any exception from the block above, such as the offline-player case, ends
                    // here with this message and a stack trace in the server log.
                    player.sendMessage(ZensierterPlugin.pr + "§cUser existiert nicht!");
                    e.printStackTrace();
                }
                return true;

            }
            }

        }
        return false;

    }
}
