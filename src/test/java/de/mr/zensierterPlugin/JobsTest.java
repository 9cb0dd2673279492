/*
 * Covers the job lifecycle. A registered player picks a job from a chooser inventory, or gets
 * Miner if she closes it. A rejoining player with a job is welcomed and gets one reminder timer
 * thread that ends when she quits. Breaking, placing and fishing raise a job's progress. Miners
 * first unlock the job with diamond ores and are then paid 50€ for each further round. Jobs for
 * plain joined players are set through Chef's /setjob. Cancelled block events must not count.
 */
package de.mr.zensierterPlugin;

import static de.mr.zensierterPlugin.Session.PR;
import static de.mr.zensierterPlugin.Session.assertPrinted;
import static de.mr.zensierterPlugin.Session.saved;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;
import java.util.Set;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

import standin.Server;

class JobsTest {

    @Test
    void aRegisteredPlayerChoosesHerJobOrGetsMiner() {
        // Registration leaves Jonas online and not yet kicked a second time. The move below kicks
        // her once more, and the rejoin opens the chooser.
        Session.register("Jonas", "nein");
        String out = Session.run("move Jonas", "join Jonas");
        assertPrinted(out, "[Jonas] " + PR + "§eWillkommen, NickJonas!",
                "[server] Jonas sees the inventory 'Bitte wähle deinen Job aus!'",
                "slot 0: DIAMOND_BLOCK '§eMiner'", "slot 1: SPRUCE_WOOD '§eHolzfäller/in'", "slot 2: IRON_BLOCK '§eSchmied'",
                "slot 3: GRAVEL '§eStraßenbauer'", "slot 4: CARROT '§eLandwirt'", "slot 5: FISHING_ROD '§eFischer'",
                "[Jonas] " + PR + "§eBitte wähle einen Beruf aus!");
        // Slot 2 is the IRON_BLOCK item. The job is saved as Schmied while the message says
        // Schmied/in. The click is cancelled, so the item cannot be taken.
        assertPrinted(Session.run("click Jonas 2"), "[Jonas] " + PR + "§eDu hast erfolgreich den Job §2Schmied/in §ebekommen! Viel Spaß!",
                "[server] the click of Jonas was cancelled");
        assertEquals("Schmied", saved("JobSystem.user.Jonas.job"));

        Session.register("Mira", "nein");
        // Closing the chooser without clicking assigns Miner.
        out = Session.run("move Mira", "join Mira", "close Mira");
        assertPrinted(out, "[Mira] " + PR + "§cDa du keinen Job gewählt hast wurde dir ein Job zugeteilt!",
                "[Mira] " + PR + "§eDu hast erfolgreich den Job §2Miner §ebekommen! Viel Spaß!");
        assertEquals("Miner", saved("JobSystem.user.Mira.job"));

        Session.register("Nele", "nein");
        Session.run("move Nele", "join Nele");
        // A chest with another title, holding the same DIAMOND_BLOCK in slot 0, must be ignored on
        // click and on close: no plugin message and no job.
        Inventory chest = Bukkit.createInventory(null, 27, "Kiste");
        chest.setItem(0, new ItemStack(Material.DIAMOND_BLOCK));
        Server.player("Nele").openInventory(chest);
        assertFalse(Session.run("click Nele 0", "close Nele").contains("[Nele] " + PR));
        assertNull(saved("JobSystem.user.Nele.job"));
    }

    @Test
    void aPlayerWithAJobIsWelcomedAndReminded() throws InterruptedException {
        Session.register("Mats", "nein");
        Session.run("move Mats", "join Mats", "close Mats");
        // Threads are snapshotted before the rejoin, so only timers started by it remain after the
        // set difference.
        Set<Thread> before = timers();
        assertPrinted(Session.run("quit Mats", "join Mats"), "[Mats] " + PR + "§3Herzlich Willkommen liebe/r Miner/in");
        // Mats has no diamond progress yet, so 31 remain. The reminder is printed from the timer
        // thread, hence the polling wait.
        assertTrue(Session.printedLater("[Mats] " + PR + "§eHeyyy, bitte sammle noch §731 §eDiamanten, um dich zu verbessern!"));
        Set<Thread> started = timers();
        started.removeAll(before);
        // Exactly one new timer thread per rejoin.
        assertEquals(1, started.size());
        Session.run("quit Mats");
        // After quitting, the timer thread must end within one second.
        started.iterator().next().join(1000);
        assertFalse(started.iterator().next().isAlive());
    }

    /**
     * java.util.Timer names its threads Timer- followed by a number, so this picks every running
     * timer thread.
     */
    private static Set<Thread> timers() {
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread.getName().startsWith("Timer-")).collect(Collectors.toSet());
    }

    @Test
    void breakingPlacingAndFishingCountTowardsTheJob() {
        Session.run("join Holger", "join Stan", "join Fritz");
        Session.chef("/setjob Holger holzfäller");
        Session.chef("/setjob Stan straßenbauer");
        Session.chef("/setjob Fritz fischer");
        // Each player gets one counted action. Of Fritz's two catches only one counts, as the
        // jobprogress of 1 below shows.
        String out = Session.run("break Holger OAK_LOG", "place Stan GRAVEL", "fish Fritz entity", "fish Fritz");
        assertPrinted(out, "[Holger] " + PR + "§eNoch §7180§e mal Eichenholz abbauen, dann hast du es geschafft!",
                "[Stan] " + PR + "§eNoch §7250§e mal Kies platzieren, dann hast du es geschafft!",
                "[Fritz] " + PR + "§eNoch §7100§e mal etwas magisches fangen, dann hast du es geschafft!");
        assertEquals(1, saved("JobSystem.user.Fritz.jobprogress"));

        // The lambda serves as the Block, whose only method is getType.
        BlockBreakEvent cancelledBreak = new BlockBreakEvent(() -> Material.OAK_LOG, Server.player("Holger"));
        BlockPlaceEvent cancelledPlace = new BlockPlaceEvent(() -> Material.GRAVEL, Server.player("Stan"));
        cancelledBreak.setCancelled(true);
        cancelledPlace.setCancelled(true);
        Server.fire(cancelledBreak);
        Server.fire(cancelledPlace);
        // The cancelled events left both counters at 1.
        assertEquals(1, saved("JobSystem.user.Holger.jobprogress"));
        assertEquals(1, saved("JobSystem.user.Stan.jobprogress"));
    }

    @Test
    void thirtyDiamondOresUnlockTheMinerAndThirtyMorePay50() {
        Session.run("join Mona", "join Sven");
        Session.chef("/setjob Mona miner");
        Session.chef("/setjob Sven schmied");
        String[] thirty = Collections.nCopies(30, "break Mona DIAMOND_ORE").toArray(String[]::new);
        // Iron ore for a miner and diamond ore for a smith both give no progress message.
        assertFalse(Session.run("break Mona IRON_ORE", "break Sven DIAMOND_ORE").contains("Noch"));

        // After 30 diamond ores, one remains; the 31st unlocks the job and sets jobprogressfin.
        assertPrinted(Session.run(thirty), "[Mona] " + PR + "§eNoch §71§e mal ein Diamanterz abbauen, dann hast du es geschafft!");
        assertPrinted(Session.run("break Mona DIAMOND_ORE"), "[Mona] " + PR + "§eDu hast es geschafft und kannst nun Geld verdienen!");
        assertEquals(true, saved("JobSystem.user.Mona.jobprogressfin"));
        // After the unlock, another 30 ores leave one to go and pay nothing yet, so the balance is
        // still 100.
        assertPrinted(Session.run(thirty), "[Mona] " + PR + "§eNoch §71§e mal ein Diamanterz abbauen, um Geld zu verdienen!");
        assertEquals(100, saved("JobSystem.user.Mona.money"));
        assertPrinted(Session.run("break Mona DIAMOND_ORE"), "[Mona] " + PR + "§eDu hast es erneut geschafft und bekommst nun 50€ von uns!");
        // The 31st pays 50, giving 150, and resets progress to 0 for the next round.
        assertEquals(150, saved("JobSystem.user.Mona.money"));
        assertEquals(0, saved("JobSystem.user.Mona.jobprogress"));
    }
}
