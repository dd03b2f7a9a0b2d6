/*
 * Loads the weapon generator plugin into a new Server and sends it console lines. "op Steve" makes
 * Steve an op, which in this server grants every permission, and "Steve /generate" runs the
 * command as Steve. The tests check the given sword against a pattern built from the default
 * config. They check that a player without permission gets no output. They check that an edited
 * config.yml survives a restart and is used by the command.
 */
package me.risen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The generate command, through main's onEnable in the stand-in server. */
class randomizerTest {
    @TempDir
    File folder;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    Server server;

    /**
     * Not run before each test, since the restart test calls it twice around stop.
     */
    void start() throws Exception {
        server = new Server(folder, new PrintStream(out, true, "UTF-8"));
        server.load(new File("target/classes"));
    }

    String run(String... lines) throws Exception {
        out.reset();
        for (String line : lines) {
            server.console(line);
        }
        return out.toString("UTF-8");
    }

    @Test
    void aPermittedPlayerGetsOneRandomSwordFromTheConfig() throws Exception {
        start();
        run("op Steve");
        // Each enchantment with its level range, e.g. DAMAGE_ALL from 1 to 5.
        String enchantment = "(DAMAGE_ALL=[1-5]|KNOCKBACK=[12]|FIRE_ASPECT=[12]|DURABILITY=[1-3])";
        String sword = "\\[Steve receives\\] (WOOD|STONE|GOLD|IRON|DIAMOND)_SWORD named \"§6§lGenerated Sword\""
                + " lore \\[§7A sword from the weapon generator, §7Its enchantments are random, §eUse it well!\\]"
                + " enchanted \\{" + enchantment + "(, " + enchantment + ")*\\}\\R";
        // Material and enchantments are random, so twenty draws are checked rather than one.
        for (int i = 0; i < 20; i++) {
            String printed = run("Steve /generate");
            assertTrue(printed.matches(sword), printed);
        }
    }

    @Test
    void aPlayerWithoutThePermissionGetsNothing() throws Exception {
        start();
        // No output at all means the command did not return false, since Command.execute would
        // then print the usage line.
        assertEquals("", run("Alex /generate"));
    }

    @Test
    void anEditedConfigIsKeptAcrossARestart() throws Exception {
        start();
        Path config = new File(folder, "plugins/WeaponGenerator/config.yml").toPath();
        assertTrue(new String(Files.readAllBytes(config), StandardCharsets.UTF_8).contains("names: '&6&lGenerated Sword'"));
        // stop calls onDisable; the next start loads from disk again, showing whether onEnable
        // rewrites the edited file.
        server.stop();
        String edited = "names: '&cEdited'\nlore1: one\nlore2: two\nlore3: three\n";
        Files.write(config, edited.getBytes(StandardCharsets.UTF_8));
        start();
        assertEquals(edited, new String(Files.readAllBytes(config), StandardCharsets.UTF_8));
        // "&cEdited" shows as "§cEdited", and the three lore keys give the lore lines in order.
        assertTrue(run("op Steve", "Steve /generate").contains("_SWORD named \"§cEdited\" lore [one, two, three]"));
    }
}
