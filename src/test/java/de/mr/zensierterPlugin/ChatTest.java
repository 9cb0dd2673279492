/*
 * Checks that join lines, chat and quit lines reach every online player. It also checks that the
 * player list shows each player with the team prefix, and with the job suffix only once scoreboard
 * has run for her.
 */
package de.mr.zensierterPlugin;

import static de.mr.zensierterPlugin.Session.assertPrinted;

import de.mr.zensierterPlugin.events.JoinSetPrefix;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

class ChatTest {

    @Test
    void chatJoinsAndQuitsReachEveryone() {
        // Registration joins Carl twice, so the join line appears here. assertPrinted only checks
        // that each text is present, not how often or in which order.
        assertPrinted(Session.register("Carl", "nein"), "[Chef] §8[§a+§8] §7Carl", "[Carl] §8[§a+§8] §7Carl");
        assertPrinted(Session.run("say Carl 100% sicher"),
                "[Chef] §3CProjekt §8» §fCarl§8: §7100% sicher", "[Carl] §3CProjekt §8» §fCarl§8: §7100% sicher");
        // Only Chef, still online, is checked for the quit line.
        assertPrinted(Session.run("quit Carl"), "[Chef] §8[§c-§8] §7Carl");
    }

    @Test
    void everyPlayerCarriesTheTeamPrefixAndTheJobSuffix() {
        assertPrinted(Session.run("join Nina", "list"), "[server]   §3CProjekt §8» §7Chef (op)", "[server]   §3CProjekt §8» §7Nina effects");
        JoinSetPrefix.scoreboard(Bukkit.getPlayer("Nina"));
        assertPrinted(Session.run("list"), "[server]   §3CProjekt §8» §7Nina §f(§cKein Beruf§f) effects");
        Session.chef("/setjob Nina miner");
        // The suffix changes from Kein Beruf to Miner only after scoreboard runs again, which is
        // why /setjob is followed by this call.
        JoinSetPrefix.scoreboard(Bukkit.getPlayer("Nina"));
        assertPrinted(Session.run("list"), "[server]   §3CProjekt §8» §7Nina §f(§2Miner§f) effects");
    }
}
