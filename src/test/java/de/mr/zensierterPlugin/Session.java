package de.mr.zensierterPlugin;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.bukkit.configuration.file.YamlConfiguration;

import standin.Server;

/**
 * The plugin as the stand-in server loads it (plugin.yml, onEnable), started once for all tests because the plugin
 * keeps its state in static fields; the tests type lines as on the server's console and read what they print.
 * Surefire runs them in target/test-server; JobInfo.yml and players.txt there are deleted first, so that this is
 * the plugin's very first start and every player is new.
 */
final class Session {

    /** The prefix that onEnable writes on the first start, as the plugin puts it before each message. */
    static final String PR = "§§cJobSystem §7» §r";
    static final String BACKSTORY = "Ich bin in einem kleinen Dorf am Meer aufgewachsen und kam mit dem Schiff.";
    static final File JOB_INFO = new File("plugins/JobSystem/JobInfo.yml");
    private static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    /** What the start printed, then JobInfo.yml as the start left it. */
    static final String STARTED;

    static {
        try {
            Files.deleteIfExists(JOB_INFO.toPath());
            Files.deleteIfExists(Path.of("players.txt"));
            // Must precede enable, or the start's own messages are missing from STARTED.
            System.setOut(new PrintStream(OUT, true, UTF_8));
            Server.enable();
            STARTED = OUT.toString(UTF_8) + Files.readString(JOB_INFO.toPath());
            // chef() relies on Chef being op and online in every test.
            run("op Chef", "join Chef");
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private Session() {
    }

    /** Runs the lines as typed on the console and returns what was printed meanwhile. */
    static String run(String... lines) {
        // OUT.size() counts bytes, so the slice is taken from the byte array, not the decoded
        // text.
        int from = OUT.size();
        try {
            for (String line : lines) {
                Server.run(line);
            }
        } catch (Exception e) {
            // Checked exceptions from the server become test failures.
            throw new IllegalStateException(e);
        }
        return new String(Arrays.copyOfRange(OUT.toByteArray(), from, OUT.size()), UTF_8);
    }

    /** The op Chef, online since the start, types the command. */
    static String chef(String command) {
        return run("say Chef " + command);
    }

    /** Waits up to 5 seconds for a line printed from another thread, such as the plugin's reminder timer. */
    static boolean printedLater(String text) throws InterruptedException {
        // 50 tries of 100 ms make the 5-second limit.
        for (int i = 0; i < 50 && !OUT.toString(UTF_8).contains(text); i++) {
            Thread.sleep(100);
        }
        return OUT.toString(UTF_8).contains(text);
    }

    /** Fails unless the output holds each of the texts. */
    static void assertPrinted(String out, String... texts) {
        for (String text : texts) {
            assertTrue(out.contains(text), () -> "missing: " + text + "\nin:\n" + out);
        }
    }

    /** A value as JobInfo.yml holds it now. */
    static Object saved(String path) {
        // The file is read anew on each call, so it shows only what the plugin has saved.
        return YamlConfiguration.loadConfiguration(JOB_INFO).get(path);
    }

    /**
     * A new player registers as the plugin leads her: her first move kicks her, she rejoins and answers every
     * question (nickname "Nick" + name), the last answers as given. She stays online, not yet kicked a second time.
     */
    static String register(String name, String... last) {
        return run("join " + name, "move " + name, "join " + name) + answer(name, last);
    }

    /** The player, asked for her name, answers every question up to the criminal record, then the last answers. */
    static String answer(String name, String... last) {
        String say = "say " + name + " ";
        // Answers in order: name, nickname, age 17, backstory, reason; the record answer comes
        // from last.
        String out = run(say + name, say + "Nick" + name, say + "17", say + BACKSTORY, say + "Urlaub");
        for (String answer : last) {
            out += run(say + answer);
        }
        return out;
    }
}
