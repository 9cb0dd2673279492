/*
 * Static helpers that read and change a player's balance, an int stored under
 * JobSystem.user.<name>.money in the shared YAML config; each method that writes also saves the
 * config at once.
 */
package de.mr.zensierterPlugin.moneysystem;

import de.mr.zensierterPlugin.filemanagement.FileManagement;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class MoneyAPI {


    //Methoden um mit Geld zu hantieren
    public static YamlConfiguration cfg = FileManagement.cfg;

    public static int getMoney(Player p) {
        return cfg.getInt("JobSystem.user." + p.getName() + ".money");
    }

    public static void addMoney(Player p, int amount) {
        // Read-modify-write: a missing key reads as 0, so adding 50 to an unset balance stores 50;
        // removeMoney works the same way and can go below zero.
        cfg.set("JobSystem.user." + p.getName() + ".money", cfg.getInt("JobSystem.user." + p.getName() + ".money") + amount);
        FileManagement.saveConfig();

    }

    public static void removeMoney(Player p, int amount) {
        cfg.set("JobSystem.user." + p.getName() + ".money", cfg.getInt("JobSystem.user." + p.getName() + ".money") - amount);
        FileManagement.saveConfig();
    }

    public static void setMoney(Player p, int amount) {
        cfg.set("JobSystem.user." + p.getName() + ".money", amount);
        FileManagement.saveConfig();
    }
    public static void resetMoney(Player p, int amount) {
        cfg.set("JobSystem.user." + p.getName() + ".money", 0);
        FileManagement.saveConfig();
    }
}
