/*
 * Checks the first start: the startup line, the listener and command counts, the defaults written
 * to JobInfo.yml, and the default prefix before messages.
 */
package de.mr.zensierterPlugin;

import static de.mr.zensierterPlugin.Session.PR;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void startRegistersEverythingAndWritesTheDefaults() {
        String started = Session.STARTED;
        assertTrue(started.contains("Plugin > JobSystem > gestartet"), started);
        assertTrue(started.contains("JobSystem enabled: 10 listeners, 11 commands with an executor"), started);
        // The default prefix is saved with & codes, while messages show it translated to § codes;
        // both user counters start at 0.
        assertTrue(started.contains("    anzahl: 0\n    jobanzahl: 0\n  prefix: '&cJobSystem &7» &r'"), started);
    }

    @Test
    void firstStartPutsTheDefaultPrefixBeforeEachMessage() {
        String out = Session.run("join Erik");
        assertTrue(out.contains("[Erik] " + PR + "§eBitte gebe deinen MC Namen an!\n"), out);
    }
}
