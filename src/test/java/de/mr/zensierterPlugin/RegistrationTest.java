package de.mr.zensierterPlugin;

import static de.mr.zensierterPlugin.Session.PR;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RegistrationTest {

    @Test
    void afterTheReconnectKickTheNewPlayerIsAskedForHerName() {
        String out = Session.run("join Kira", "move Kira", "join Kira", "say Kira Kira");
        assertTrue(out.contains("[server] Kira was kicked: " + PR + "§cBitte verbinde dich neu.."), out);
        assertFalse(out.contains("Willkommen, null!"), out);
        assertTrue(out.contains("[Kira] " + PR + "§eBitte gebe ein, wie du in Zukunft genannt werden möchtest!"), out);
    }
}
