package de.mr.zensierterPlugin;

import static de.mr.zensierterPlugin.Session.PR;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StartTest {

    @Test
    void firstStartPutsTheDefaultPrefixBeforeEachMessage() {
        String out = Session.run("join Erik");
        assertTrue(out.contains("[Erik] " + PR + "§eBitte gebe deinen MC Namen an!\n"), out);
    }
}
