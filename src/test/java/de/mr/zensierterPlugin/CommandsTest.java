/*
 * Drives each plugin command through the op Chef or another typed player and checks the reply and
 * JobInfo.yml. All tests share one started plugin with static state, so counters such as anzahl
 * and jobanzahl are read before a change and compared relative to that value, never to fixed
 * numbers. Players who only joined already hold 100€, which the money tests use as their starting
 * balance.
 */
package de.mr.zensierterPlugin;

import static de.mr.zensierterPlugin.Session.BACKSTORY;
import static de.mr.zensierterPlugin.Session.PR;
import static de.mr.zensierterPlugin.Session.assertPrinted;
import static de.mr.zensierterPlugin.Session.chef;
import static de.mr.zensierterPlugin.Session.saved;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class CommandsTest {

    @Test
    void guthabenShowsTheOwnMoney() {
        // Gabi only joined and never registered, yet her balance already reads 100€.
        assertPrinted(Session.run("join Gabi", "say Gabi /guthaben"), "[Gabi] " + PR + "§eDein Guthaben: 100€");
    }

    @Test
    void anOpReadsAndChangesAnotherPlayersMoney() {
        Session.run("join Tom");
        assertPrinted(chef("/getmoney Tom"), "[Chef] " + PR + "§eTom's Guthaben: 100€");
        assertPrinted(chef("/setmoney Tom 20"), "[Chef] " + PR + "§eDu hast das Geld von Tom erfolgreich auf 20€ §agesetzt!");
        assertPrinted(chef("/addmoney Tom 5"), "[Chef] " + PR + "§eDu hast Tom erfolgreich 5€ §ahinzugefügt!");
        assertPrinted(chef("/removemoney Tom 10"), "[Chef] " + PR + "§eDu hast Tom erfolgreich 10€ §centfernt!");
        // Worked balance: 100 is set to 20, plus 5 gives 25, minus 10 gives 15.
        assertEquals(15, saved("JobSystem.user.Tom.money"));
    }

    @Test
    void paymoneyMovesMoneyFromPayerToPayee() {
        assertPrinted(Session.run("op Paula", "join Paula", "join Pia", "say Paula /paymoney Pia 30"),
                "[Paula] " + PR + "§eDu hast Pia erfolgreich 30€ bezahlt!");
        // The payer's balance drops from 100 to 70, and the payee's rises from 100 to 130.
        assertEquals(70, saved("JobSystem.user.Paula.money"));
        assertEquals(130, saved("JobSystem.user.Pia.money"));
    }

    @Test
    void paymoneyRefusesANegativeAmountAndMoreThanThePayerHas() {
        // A negative amount gets the usage line instead of a transfer. 101 exceeds the payer's
        // 100€, so both balances stay at 100.
        assertPrinted(Session.run("op Olga", "join Olga", "join Otto", "say Olga /paymoney Otto -5", "say Olga /paymoney Otto 101"),
                "[Olga] " + PR + "§cBitte benutze: /paymoney (Spieler) (Betrag)", "[Olga] " + PR + "§cDu hast dafür nicht genügend Geld!");
        assertEquals(100, saved("JobSystem.user.Olga.money"));
        assertEquals(100, saved("JobSystem.user.Otto.money"));
    }

    @Test
    void getinfoShowsTheRecordAndTheCount() {
        Session.register("Ida", "nein");
        // Job reads null because Ida registered without choosing a job. The backstory is not
        // printed in full but carried as click-to-copy text behind a hover line.
        assertPrinted(chef("/getinfo Ida"), "[Chef] " + PR + "\n§7Spieler Übersicht von §eIda", "§eNickname §7» NickIda", "§eAlter §7» 17",
                "§eWieso ist dieser Spieler hier §7» Urlaub", "§eSpieler vorbestraft §7» NEIN", "§eJob vom Spieler §7» null",
                "§eGeld vom Spieler §7» 100€", "§eVorgeschichte §7» Hover zum Anzeigen [COPY_TO_CLIPBOARD: " + BACKSTORY + "]");
        // The argument anzahl is taken as a keyword for the user count, not as a player name.
        assertPrinted(chef("/getinfo anzahl"), "[Chef] " + PR + "§eEs gibt derzeit " + saved("JobSystem.user.anzahl") + " registrierte User!");
    }

    @Test
    void deleteinfoRemovesTheRecordAndAsksForTheNameAgain() {
        Session.register("Dora", "nein");
        // The count is read first because other tests in the same session register players too.
        int before = (Integer) saved("JobSystem.user.anzahl");
        // Dora is still online and is asked for her name again at once.
        assertPrinted(chef("/deleteinfo Dora"), "[Chef] " + PR + "\n§7Spieler Daten von §eDora §7wurden erfolgreich §cgelöscht!",
                "[Dora] " + PR + "§eBitte gebe deinen MC Namen an!");
        assertNull(saved("JobSystem.user.Dora"));
        assertEquals(before - 1, saved("JobSystem.user.anzahl"));
    }

    @Test
    void setjobSetsTheJobInAnyCaseAndCountsIt() {
        Session.run("join Hans");
        int before = (Integer) saved("JobSystem.user.jobanzahl");
        // The job name matches regardless of case: HolzFÄLLER is stored as Holzfäller, and
        // jobanzahl grows by one.
        assertPrinted(chef("/setjob Hans HolzFÄLLER"), "[Chef] " + PR + "§eDu hast den Job §2Holzfäller §eerfolgreich dem Spieler §2Hans §egesetzt!");
        assertEquals("Holzfäller", saved("JobSystem.user.Hans.job"));
        assertEquals(before + 1, saved("JobSystem.user.jobanzahl"));
        // Without a job argument, the usage line lists the possible jobs and the current count of
        // users with a job.
        assertPrinted(chef("/setjob Hans"), "[Chef] " + PR + "§cBitte benutze: /setjob (Spieler) (Job)\nMögliche Jobs: §2Holzfäller §7| §2Miner",
                "[Chef] " + PR + "§eEs gibt derzeit " + (before + 1) + " registrierte User mit einem Job!");
    }

    @Test
    void helpListsTheCommands() {
        assertPrinted(chef("/help"), "[Chef] \n§7Help Übersicht\n", "[Chef] " + PR + "§egetInfo §7» Zeigt dir alle Informationen über einen Spieler an!",
                "[Chef] " + PR + "§esetPrefix §7» Setzt das Prefix vom System!");
    }

    @Test
    void setprefixSavesTheNewPrefixWithItsColours() {
        // Worked value: &aNeu is stored as §§aNeu, with the code translated, an extra § in front
        // and a space after; the reply shows one more space.
        assertPrinted(chef("/setprefix &aNeu"), "[Chef] " + PR + "§eDein Prefix wurde auf §§aNeu  §egesetzt!",
                "[Chef] " + PR + "§cDer Server wird neu geladen..");
        assertEquals("§§aNeu ", saved("JobSystem.prefix"));
    }

    @Test
    void theConsoleNonOpsUnknownPlayersAndMissingArgumentsAreAnswered() {
        // Console, non-op, unknown player and missing argument each get their own error line.
        assertPrinted(Session.run("/guthaben"), "[console] " + PR + "§cDu bist kein Spieler!");
        assertPrinted(Session.run("join Nils", "say Nils /getmoney Chef"), "[Nils] " + PR + "§cDu hast dafür keine Rechte!");
        assertPrinted(chef("/getmoney Niemand"), "[Chef] " + PR + "§cUser existiert nicht!");
        assertPrinted(chef("/getmoney"), "[Chef] " + PR + "§cBitte benutze: /getmoney (Spieler)");
    }
}
