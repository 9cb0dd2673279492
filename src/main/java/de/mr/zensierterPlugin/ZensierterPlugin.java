/*
 * Bootstraps the plugin. The chat prefix and the stock error strings are built when the class is
 * initialized. onEnable then prepares the scoreboard, creates the data file, fills in any missing
 * default keys, saves, and wires up the listeners and command executors. The command classes read
 * pr, no_Pl and no_perms through a static import, so these strings are shared by the whole plugin.
 * Listeners and commands are registered only after the config has been saved with its defaults.
 */
package de.mr.zensierterPlugin;

import de.mr.zensierterPlugin.commands.addMoney;
import de.mr.zensierterPlugin.commands.deleteInfo;
import de.mr.zensierterPlugin.commands.getInfo;
import de.mr.zensierterPlugin.commands.getMoney;
import de.mr.zensierterPlugin.commands.help;
import de.mr.zensierterPlugin.commands.payMoney;
import de.mr.zensierterPlugin.commands.removeMoney;
import de.mr.zensierterPlugin.commands.setJob;
import de.mr.zensierterPlugin.commands.setMoney;
import de.mr.zensierterPlugin.commands.setPrefix;
import de.mr.zensierterPlugin.events.ChatPrefix;
import de.mr.zensierterPlugin.events.JobChecker;
import de.mr.zensierterPlugin.events.JoinChecker;
import de.mr.zensierterPlugin.events.JoinManagement;
import de.mr.zensierterPlugin.events.JoinQuitManager;
import de.mr.zensierterPlugin.events.JoinSetPrefix;
import de.mr.zensierterPlugin.filemanagement.FileManagement;
import de.mr.zensierterPlugin.jobs.JobChallenges;
import de.mr.zensierterPlugin.jobs.JobManagement;
import de.mr.zensierterPlugin.methods.cancelMove;
import de.mr.zensierterPlugin.moneysystem.MoneyManagement;

import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class ZensierterPlugin extends JavaPlugin {

    /**
     * Computed once at class initialization, which comes before onEnable calls createFile, so it
     * takes whatever prefix the config holds at that moment or the fallback literal.
     * translateAlternateColorCodes turns &-codes such as &c into section-sign color codes. Being
     * static final, the value stays fixed while the plugin runs.
     */
    public static final String pr = ChatColor.translateAlternateColorCodes('&', "§" + FileManagement.cfg.getString("JobSystem.prefix", "&cJobSystem &7» &r"));
    /**
     * Every command prepends pr to its own messages as well, so these two stock replies carry the
     * same prefix as the rest of the chat output.
     */
    public static final String no_Pl = pr + "§cDu bist kein Spieler!";
    public static final String no_perms = pr + "§cDu hast dafür keine Rechte!";

    public static ZensierterPlugin zensierterPlugin;
    public static Scoreboard sb = null;
    public static Objective obj = null;

    @Override
    public void onEnable() {

        JoinSetPrefix.scoreboard();
        System.out.println("Plugin > JobSystem > gestartet");

        FileManagement.createFile();

        // Each default is written only when its key is absent, so counts and a prefix already in
        // the file survive a restart; both counters start at 0.
        if (FileManagement.cfg.get("JobSystem.user.anzahl") == null)
            FileManagement.cfg.set("JobSystem.user.anzahl", 0);

        if (FileManagement.cfg.get("JobSystem.user.jobanzahl") == null)
            FileManagement.cfg.set("JobSystem.user.jobanzahl", 0);

        if (FileManagement.cfg.get("JobSystem.prefix") == null)
            FileManagement.cfg.set("JobSystem.prefix", "&cJobSystem &7» &r");

        // Saved after the defaults are set, so a fresh file gets them on disk.
        FileManagement.saveConfig();

        registerEvents();
        registerCommands();
    }

    public void registerEvents() {
        PluginManager pm = Bukkit.getPluginManager();

        // Each listener is a new instance bound to this plugin.
        pm.registerEvents(new JoinQuitManager(), this);
        pm.registerEvents(new JoinManagement(), this);
        pm.registerEvents(new cancelMove(), this);
        pm.registerEvents(new MoneyManagement(), this);
        pm.registerEvents(new JoinSetPrefix(), this);
        pm.registerEvents(new JobManagement(), this);
        pm.registerEvents(new ChatPrefix(), this);
        pm.registerEvents(new JobChecker(), this);
        pm.registerEvents(new JobChallenges(), this);
        pm.registerEvents(new JoinChecker(), this);
    }

    public void registerCommands() {
        // getCommand returns null for a name not declared in the plugin description;
        // requireNonNull then throws, so enabling fails instead of leaving the command without an
        // executor.
        Objects.requireNonNull(getCommand("getinfo")).setExecutor(new getInfo());
        Objects.requireNonNull(getCommand("deleteinfo")).setExecutor(new deleteInfo());
        Objects.requireNonNull(getCommand("setjob")).setExecutor(new setJob());
        // guthaben gets its own MoneyManagement object, separate from the one registered as a
        // listener above, so instance fields are not shared between the two.
        Objects.requireNonNull(getCommand("guthaben")).setExecutor(new MoneyManagement());
        Objects.requireNonNull(getCommand("getmoney")).setExecutor(new getMoney());
        Objects.requireNonNull(getCommand("removemoney")).setExecutor(new removeMoney());
        Objects.requireNonNull(getCommand("addmoney")).setExecutor(new addMoney());
        Objects.requireNonNull(getCommand("setmoney")).setExecutor(new setMoney());
        Objects.requireNonNull(getCommand("paymoney")).setExecutor(new payMoney());
        Objects.requireNonNull(getCommand("help")).setExecutor(new help());
        Objects.requireNonNull(getCommand("setprefix")).setExecutor(new setPrefix());
    }
}
