/*
 * Follows a new player through chat registration. Her first move kicks her. After rejoining she is
 * held with blindness and slowness while she answers, in turn, name, nickname, age, backstory,
 * reason and criminal record. Wrong answers are refused and never reach chat. The next move after
 * registration kicks her once more, after which she moves freely. Quitting midway wipes the
 * partial record.
 */
package de.mr.zensierterPlugin;

import static de.mr.zensierterPlugin.Session.BACKSTORY;
import static de.mr.zensierterPlugin.Session.PR;
import static de.mr.zensierterPlugin.Session.assertPrinted;
import static de.mr.zensierterPlugin.Session.saved;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class RegistrationTest {

    @Test
    void aNewPlayerRegistersByChat() {
        // Other tests register players in the same session, so the count is compared relative to
        // this value.
        int before = (Integer) saved("JobSystem.user.anzahl");
        // After the final answer nein, the player gets 100€ start credit, and the online op Chef
        // is told of the new player.
        String out = Session.register("Rita", "nein");
        assertPrinted(out, "[Rita] " + PR + "§eBitte gebe deinen MC Namen an!",
                "[Rita] " + PR + "§eBitte gebe ein, wie du in Zukunft genannt werden möchtest!",
                "[Rita] " + PR + "§eOkay, zukünftig wirst du NickRita genannt!",
                "[Rita] " + PR + "§eDein Alter wurde auf 17 gesetzt!",
                "[Rita] " + PR + "§eDeine Vorgeschichte wurde auf '" + BACKSTORY + "' gesetzt!",
                "[Rita] " + PR + "§eDein Grund warum du hier bist wurde auf 'Urlaub' gesetzt!",
                "[Rita] " + PR + "§eDu möchtest nicht vorbestraft sein, alles klar!\n[Rita] " + PR + "§eDu hast 100€ Startguthaben bekommen!",
                "[Chef] " + PR + "§cNeuer Spieler (§eRita§c) mit Nickname (§eNickRita§c) hat sich registriert!");
        assertEquals("NickRita", saved("JobSystem.user.Rita.nickname"));
        assertEquals(BACKSTORY, saved("JobSystem.user.Rita.vorgeschichte"));
        // The answer nein is stored in upper case.
        assertEquals("NEIN", saved("JobSystem.user.Rita.vorbestraft"));
        assertEquals(100, saved("JobSystem.user.Rita.money"));
        assertEquals(before + 1, saved("JobSystem.user.anzahl"));
    }

    @Test
    void aPlayerIsHeldUntilRegistered() {
        // The first move kicks; after the rejoin, the second move is cancelled and both effects
        // are set.
        String held = Session.run("join Hana", "move Hana", "join Hana", "move Hana", "list");
        assertPrinted(held, "[server] Hana was kicked: " + PR + "§cBitte verbinde dich neu..",
                "[server] the move of Hana was cancelled", "§7Hana effects: [BLINDNESS, SLOW]");
        Session.answer("Hana", "nein");
        String free = Session.run("move Hana");
        // The first move after registration sets alreadykicked and kicks once more.
        assertEquals(true, saved("JobSystem.user.Hana.alreadykicked"));
        free += Session.run("join Hana", "move Hana", "list");
        assertPrinted(free, "Hana was kicked", "§7Hana effects: []");
        // The first and last index being equal means exactly one kick line.
        assertEquals(free.indexOf("Hana was kicked"), free.lastIndexOf("Hana was kicked"), free);
        assertFalse(free.contains("the move of Hana was cancelled"), free);
    }

    @Test
    void afterTheReconnectKickTheNewPlayerIsAskedForHerName() {
        String out = Session.run("join Kira", "move Kira", "join Kira", "say Kira Kira");
        assertPrinted(out, "[server] Kira was kicked: " + PR + "§cBitte verbinde dich neu..",
                "[Kira] " + PR + "§eBitte gebe ein, wie du in Zukunft genannt werden möchtest!");
        // A player kicked only to reconnect, still unregistered, must not get the welcome meant
        // for a saved nickname.
        assertFalse(out.contains("Willkommen, null!"), out);
    }

    @Test
    void wrongAnswersAreRefusedAndNotSentAsChat() {
        // Paul is not Lena's name, so the answer is refused and no record is created.
        String out = Session.run("join Lena", "move Lena", "join Lena", "say Lena Paul");
        assertPrinted(out, "[Lena] " + PR + "§cNicht dein Name!");
        assertNull(saved("JobSystem.user.Lena"));
        // abc is refused as an age, and no age is stored.
        out += Session.run("say Lena Lena", "say Lena NickLena", "say Lena abc");
        assertPrinted(out, "[Lena] " + PR + "§cFehler bei der Angabe deines Alters, bitte gib es erneut ein!");
        assertNull(saved("JobSystem.user.Lena.alter"));
        // The first 50 characters of the backstory are refused, while the full sentence is
        // accepted after it.
        out += Session.run("say Lena 17", "say Lena " + BACKSTORY.substring(0, 50));
        assertPrinted(out, "[Lena] " + PR + "§cFehler bei der Angabe deiner Vorgeschichte, bitte gib sie erneut ein!");
        assertNull(saved("JobSystem.user.Lena.vorgeschichte"));
        // vielleicht is neither ja nor nein, so the record stays unset.
        out += Session.run("say Lena " + BACKSTORY, "say Lena Urlaub", "say Lena vielleicht");
        assertPrinted(out, "[Lena] " + PR + "§cFalsches Format!\nBitte gebe ein: ja/nein");
        assertNull(saved("JobSystem.user.Lena.vorbestraft"));
        // The chat format with the name in white never appears, so none of the answers was
        // broadcast.
        assertFalse(out.contains("§fLena§8: "), out);
    }

    @Test
    void jaAsksForTheReasonOfTheRecord() {
        // The answer ja asks one more question, whose answer becomes the reason.
        String out = Session.register("Jana", "ja", "Diebstahl");
        assertPrinted(out, "[Jana] " + PR + "§eDu möchtest vorbestraft sein, bitte gebe ein, warum du vorbestraft sein möchtest!",
                "[Jana] " + PR + "§eDer Grund warum du vorbestraft sein möchtest wurde auf 'Diebstahl' gesetzt!\n[Jana] " + PR + "§eDu hast 100€ Startguthaben bekommen!",
                "[Chef] " + PR + "§cNeuer Spieler (§eJana§c)");
        assertEquals("JA", saved("JobSystem.user.Jana.vorbestraft"));
        assertEquals("Diebstahl", saved("JobSystem.user.Jana.vorbestraftweil"));
        // isinquestion ends false once the last answer is given.
        assertEquals(false, saved("JobSystem.user.Jana.isinquestion"));
        assertEquals(100, saved("JobSystem.user.Jana.money"));
    }

    @Test
    void quittingBeforeTheEndWipesTheRecord() {
        // Quitting after the nickname, before the end, deletes the whole record, and the rejoin
        // asks for the name again.
        Session.run("join Uwe", "move Uwe", "join Uwe", "say Uwe Uwe", "say Uwe NickUwe");
        assertEquals("NickUwe", saved("JobSystem.user.Uwe.nickname"));
        String out = Session.run("quit Uwe", "join Uwe");
        assertNull(saved("JobSystem.user.Uwe"));
        assertPrinted(out, "[Uwe] " + PR + "§eBitte gebe deinen MC Namen an!");
    }
}
