/*
 * Loads the plugin from target/classes into a new Server before each test and drives deaths
 * through console lines of the form "<victim> dies <cause> [killer]", capturing everything the
 * server prints. Each test reads back the broadcast death message. A player kill or lava gives one
 * of a fixed set of texts. Other known causes give a rewrite that starts with the victim's name.
 * Repeated kills by the same player give a streak message. An attack with no killer keeps the
 * server's own text.
 */
package me.risen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The death-message listener, through main's onEnable in the stand-in server. */
class chatTest {
    /**
     * A new empty folder for each test, so no file written by an earlier test's plugin is read
     * again.
     */
    @TempDir
    File folder;
    /**
     * JUnit makes a new instance for each test method, so each test starts with an empty buffer
     * and its own Server.
     */
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    Server server;

    @BeforeEach
    void start() throws Exception {
        // The constructor also sets Bukkit.server to this instance, so the plugin's static Bukkit
        // calls reach it. The stream flushes on each println, so out holds every line as soon as
        // it is printed.
        server = new Server(folder, new PrintStream(out, true, "UTF-8"));
        // Reads plugin.yml from the compiled classes, so main must be built before the tests run.
        // It then creates the class named under main and calls onEnable, which registers the
        // listener.
        server.load(new File("target/classes"));
    }

    /** The broadcast death message after the console line. */
    String death(String line) throws Exception {
        // Clears earlier output, so the text checked below comes from this one line only.
        out.reset();
        // A dies line sets the last damage cause and the killer, fires PlayerDeathEvent with
        // "<name> died", and broadcasts the message only if it is still non-null. A null message
        // prints nothing, and the check below fails.
        server.console(line);
        String printed = out.toString("UTF-8");
        assertTrue(printed.startsWith("[broadcast] "), printed);
        // For example "[broadcast] Alex died\n" gives "Alex died"; trim drops the line break.
        return printed.substring("[broadcast] ".length()).trim();
    }

    @Test
    void aPlayerKillGetsOneOfItsMessages() throws Exception {
        // The listener may pick any of these, so membership is checked rather than one exact text.
        List<String> messages = Arrays.asList("§bAlex has somehow died to Steve", "§bAlex took a fat L to Steve",
                "§bAlex is triggered because he/she got slayed by Steve");
        String message = death("Alex dies ENTITY_ATTACK Steve");
        assertTrue(messages.contains(message), message);
    }

    @Test
    void aLavaDeathGetsOneOfItsMessages() throws Exception {
        List<String> messages = Arrays.asList("§bAlex has burned all of his/her hopes and dreams...",
                "§bAlex  slipped on a banana and fell head first into Lava",
                "§bAlex touched lava with his/her bare hands to see what would happen...");
        String message = death("Alex dies LAVA");
        assertTrue(messages.contains(message), message);
    }

    @Test
    void eachOtherKnownCauseRewritesTheMessage() throws Exception {
        for (String cause : new String[] {"DROWNING", "ENTITY_EXPLOSION", "FALL", "WITHER", "FIRE_TICK"}) {
            // Only the prefix is checked. The server's unchanged "Alex died" would fail, because
            // it lacks the §b.
            String message = death("Alex dies " + cause);
            assertTrue(message.startsWith("§bAlex"), cause + ": " + message);
        }
    }

    @Test
    void theStreakMessageComesOnceTheCounterPassesFiveAndTheCountStartsAgain() throws Exception {
        String streak = "§bAlex keeps dying to Steve and he/she becoming worse and worse at Minecraft";
        int deaths = 0;
        while (!death("Alex dies ENTITY_ATTACK Steve").equals(streak)) {
            deaths++;
            // each death adds 1 to 4, so the count passes 5 by the sixth death
            assertTrue(deaths < 6, "no streak after " + deaths + " deaths");
        }
        // The count has restarted, so a single death (at most 4) cannot pass 5 again.
        assertFalse(death("Alex dies ENTITY_ATTACK Steve").equals(streak));
    }

    @Test
    void anyOtherDeathKeepsTheServersMessage() throws Exception {
        // With no fourth word the killer is null, so this is neither a player kill nor one of the
        // causes above.
        assertEquals("Alex died", death("Alex dies ENTITY_ATTACK"));
    }
}
