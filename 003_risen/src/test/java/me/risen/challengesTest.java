/*
 * Runs the challenges plugin from target/classes in a new Server and acts through console lines:
 * block breaks, kills, deaths, experience, inventory clicks and /challenges. Each test reads back
 * what players and the broadcast receive. start can write config lines first, so a test chooses
 * the active challenge and its target count. The tests cover the menu layout, click cancelling,
 * counting and its limits, the three places, claiming, and the reset, reload and console cases.
 */
package me.risen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** The challenges command and listeners, through main's onEnable in the stand-in server. */
class challengesTest {
    @TempDir
    File folder;
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    Server server;

    Path config() {
        // GlobalChallenges is the plugin name from plugin.yml, which Server.load turns into
        // folder/plugins/<name>.
        return new File(folder, "plugins/GlobalChallenges/config.yml").toPath();
    }

    /** Starts the server with these lines in the plugin's config.yml, over the bundled defaults. */
    void start(String... config) throws Exception {
        // With no lines no file is written, so the plugin starts as on a first run.
        if (config.length > 0) {
            // The temporary folder starts empty, and Files.write needs the parent directories to
            // exist.
            config().getParent().toFile().mkdirs();
            // The lines form one YAML mapping, e.g. "challengesactive1: 2\nchallenge2numbers: 2".
            Files.write(config(), String.join("\n", config).getBytes(StandardCharsets.UTF_8));
        }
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
    void theMenuShowsTheActiveChallengesWithTheOwnProgressAndTheRewards() throws Exception {
        start();
        // Steve breaks once and Alex twice, so Steve's menu showing "Grass broken: 1" proves it
        // lists the viewer's own count.
        run("Steve breaks GRASS", "Alex breaks GRASS", "Alex breaks GRASS");
        String menu = run("Steve /challenges");
        // Three rows of nine: challenges in slots 11, 13 and 15, rewards down the left column in
        // 0, 9 and 18.
        assertTrue(menu.startsWith("[Steve opens] Daily Challenges (27 slots)"), menu);
        String time = "§7Resets every day at midnight, ";
        String places = "§61st: nobody, §72nd: nobody, §c3rd: nobody]";
        assertTrue(menu.contains("[Steve sees] slot 11: GRASS named \"§aGrass Cutter\" lore [" + time
                + "§7Break 100 grass blocks, §eGrass broken: 1, " + places), menu);
        assertTrue(menu.contains("[Steve sees] slot 13: BLAZE_ROD named \"§aBlaze Hunter\""), menu);
        assertTrue(menu.contains("[Steve sees] slot 15: LAVA_BUCKET named \"§aLava Diver\""), menu);
        assertTrue(menu.contains("[Steve sees] slot 0: DIAMOND named \"§6First place reward\""), menu);
        assertTrue(menu.contains("[Steve sees] slot 9: GOLD_INGOT named \"§6Second place reward\""), menu);
        assertTrue(menu.contains("[Steve sees] slot 18: IRON_INGOT named \"§6Third place reward\""), menu);
    }

    @Test
    void clicksInTheMenuAreCancelledAndClicksElsewhereAreNot() throws Exception {
        start();
        run("Steve /challenges");
        // Server.click prints this host line only when a listener cancelled the event.
        assertEquals("[host] the click on slot 13 of Daily Challenges is cancelled\n", run("Steve clicks 13"));
        // A second inventory with another title shows the listener goes by title. The uncancelled
        // click prints what is taken and empties the slot.
        Inventory chest = Bukkit.createInventory(null, 9, "Chest");
        chest.setItem(4, new ItemStack(Material.DIAMOND));
        server.getPlayer("Steve").openInventory(chest);
        assertTrue(run("Steve clicks 4").startsWith("[Steve takes] slot 4: DIAMOND"));
    }

    /**
     * Columns are challenge number, first actions, second actions and the name in the broadcast.
     * ';' separates console lines inside one column. In row 4 experience is set to 1, then 2,
     * before each zombie kill.
     */
    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {
        "1 | Steve breaks GRASS | Steve breaks GRASS | Grass Cutter",
        "2 | Steve kills BLAZE | Steve kills BLAZE | Blaze Hunter",
        "3 | Steve dies LAVA | Steve dies LAVA | Lava Diver",
        "4 | Steve xp 1;Steve kills ZOMBIE | Steve xp 2;Steve kills ZOMBIE | Experienced",
        "5 | Steve breaks DIAMOND_ORE | Steve breaks DIAMOND_ORE | Diamond Miner",
        "6 | Steve breaks GOLD_ORE | Steve breaks GOLD_ORE | Gold Miner",
        "7 | Steve breaks IRON_ORE | Steve breaks IRON_ORE | Iron Miner"})
    void eachActiveChallengeCountsToItsTargetAndAnnouncesFirstPlace(int challenge, String first, String second, String name) throws Exception {
        // Puts this challenge in the first active place with target 2, so the first actions bring
        // progress to 1 and the second to 2, completing it.
        start("challengesactive1: " + challenge, "challenge" + challenge + "numbers: 2");
        String done = "[Steve] §aYou have completed the challenge! Type /challenges claim to claim your prize!";
        assertFalse(run(first.split(";")).contains(done));
        String printed = run(second.split(";"));
        assertTrue(printed.contains(done), printed);
        assertTrue(printed.contains("[broadcast] §6Steve finished " + name + " first!"), printed);
    }

    @Test
    void onlyTheActiveChallengesOwnActionsCount() throws Exception {
        start();
        // 1, 2 and 3 are active: diamond ore (5) and a zombie or a fall count for none
        run("Steve breaks DIAMOND_ORE", "Steve kills ZOMBIE", "Steve dies FALL");
        // Reading the file relies on the plugin having written config.yml while enabling. No
        // "ChallengesCount" text in it means none of the three actions was stored.
        assertFalse(new String(Files.readAllBytes(config()), StandardCharsets.UTF_8).contains("ChallengesCount"));
    }

    @ParameterizedTest
    @CsvSource({"1, GRASS", "5, DIAMOND_ORE", "6, GOLD_ORE", "7, IRON_ORE"})
    void aBreakThatAnotherPluginCancelledDoesNotCount(int challenge, String block) throws Exception {
        start("challengesactive1: " + challenge, "challenge" + challenge + "numbers: 1");
        // Target 1 would finish at once on a counted break. Empty output shows that a break
        // cancelled before the listeners ran counts nothing.
        assertEquals("", run("Steve breaks " + block + " protected"));
    }

    @Test
    void placesGoFirstSecondThirdAndAFourthFinisherTakesNone() throws Exception {
        // challengesactive1 is left to the defaults, so grass counts, and target 1 lets one break
        // finish.
        start("challenge1numbers: 1");
        assertTrue(run("Steve breaks GRASS").contains("[broadcast] §6Steve finished Grass Cutter first!"));
        // A player who already finished is not announced again.
        assertEquals("", run("Steve breaks GRASS"));
        assertTrue(run("Alex breaks GRASS").contains("[broadcast] §6Alex finished Grass Cutter second!"));
        assertTrue(run("Bob breaks GRASS").contains("[broadcast] §6Bob finished Grass Cutter third!"));
        // The fourth finisher gets no broadcast, and the menu below still lists only three places.
        assertFalse(run("Eve breaks GRASS").contains("[broadcast]"));
        String menu = run("Steve /challenges");
        assertTrue(menu.contains("§61st: Steve, §72nd: Alex, §c3rd: Bob]"), menu);
    }

    @Test
    void aPlacedPlayerClaimsOnceAndOthersAreTold() throws Exception {
        start("challenge1numbers: 1");
        run("Steve breaks GRASS");
        String claim = run("Steve /challenges claim");
        // The reward runs as game commands; dispatchCommand prints "[host runs]" for any command
        // no loaded plugin declares.
        assertTrue(claim.contains("[host runs] give Steve diamond 3\n[host runs] xp 500 Steve\n[Steve] §aYou have claimed your prize!"), claim);
        String again = run("Steve /challenges claim");
        // The second claim runs no commands, so a place pays out once.
        assertFalse(again.contains("[host runs]"), again);
        String nothing = "§cYou have not completed any challenges or you have already claimed your prize!";
        assertEquals("[Alex] " + nothing + "\n", run("Alex /challenges claim"));
    }

    @Test
    void resetSetsTheOpsOwnCountsToZeroAndIsRefusedToOthers() throws Exception {
        start();
        // Only Steve is op. Alex's break shows that Steve's reset leaves other players' counts
        // alone.
        run("op Steve", "Steve breaks GRASS", "Alex breaks GRASS");
        assertEquals("[Steve] §aYour challenge progress have been set to 0!\n", run("Steve /challenges reset"));
        assertTrue(run("Steve /challenges").contains("§eGrass broken: 0"));
        assertTrue(run("Alex /challenges").contains("§eGrass broken: 1"));
        assertEquals("[Alex] §cYou do not have permission to execute this commmand!\n", run("Alex /challenges reset"));
    }

    @Test
    void reloadReadsTheConfigFileAgain() throws Exception {
        start();
        run("op Steve");
        // Overwrites the whole file while the plugin runs; keys not in it fall back on the bundled
        // defaults once reloaded.
        Files.write(config(), "challenge1name: '&dEdited'\n".getBytes(StandardCharsets.UTF_8));
        assertEquals("[Steve] §cYou have reloaded the GlobalChallenges Plugin\n", run("Steve /challenges reload"));
        assertTrue(run("Steve /challenges").contains("slot 11: GRASS named \"§dEdited\""));
    }

    @Test
    void theConsoleIsToldToBeAPlayer() throws Exception {
        start();
        // A line with no player name runs as the console sender.
        assertEquals("[console] You must be a player to execute this command!\n[console] /challenges [claim|reset|reload]\n", run("/challenges"));
    }
}
