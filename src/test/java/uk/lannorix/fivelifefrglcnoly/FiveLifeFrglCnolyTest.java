/*
 * Plays lines for named players through the scripted server (join, die, use, hold, craft or a
 * typed command) and then checks lives, display names, max health, held and dropped items, saved
 * config flags and each player's last message. The one server keeps players, lives and dropped
 * items between tests, so each test uses its own names. restart() builds a second server on the
 * same folder to read back what was saved.
 */
package uk.lannorix.fivelifefrglcnoly;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Path;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** One stand-in server for all, since BanList keeps the first plug-in. */
class FiveLifeFrglCnolyTest {
    /**
     * Grid words start after the player's name; three nether stars craft the revive card that
     * /revive needs.
     */
    static final String CARD = "craft %s NETHER_STAR NETHER_STAR NETHER_STAR";
    /**
     * The nine words fill the grid row by row, with AIR as the empty centre slot; this crafts a
     * life item.
     */
    static final String LIFE = "craft %s REDSTONE_BLOCK TOTEM_OF_UNDYING REDSTONE_BLOCK ELYTRA AIR DIAMOND_BLOCK"
            + " REDSTONE_BLOCK NETHERITE_INGOT REDSTONE_BLOCK";
    /**
     * One folder for the whole class, so a restarted server finds the config.yml the first one
     * saved.
     */
    @TempDir
    static Path plugins;
    static Server server;

    @BeforeAll
    static void start() throws Exception { server = new Server(plugins); }

    /** Plays the lines, %s for the name; returns the player's last new message, or "". */
    static String play(String name, String... lines) {
        List<String> messages = server.player(name).messages;
        // Cleared first so the result comes from these lines alone; a line with no %s is played as
        // written.
        messages.clear();
        for (String line : lines) { server.play(line.formatted(name)); }
        return messages.isEmpty() ? "" : messages.get(messages.size() - 1);
    }

    static int lives(String name) { return ((FiveLifeFrglCnoly) server.plugin).getLives(server.player(name)); }

    static ItemStack held(String name) { return server.player(name).getItemInHand(); }

    @Test
    void startBuildsTheItemsAndTheirRecipes() {
        assertEquals("§bRevive Card", ItemManager.getReviveCard().getItemMeta().getDisplayName());
        // One recipe for the revive card and one for the life item.
        assertEquals(2, server.recipes.size());
    }

    @Test
    void aFirstJoinGivesFiveLivesAndALaterOneKeepsTheCount() {
        assertTrue(play("Ann", "join %s").contains("Thank you for joining"));
        assertEquals("Ann §c[5]§f", server.player("Ann").getDisplayName());
        // Five lives less one withdrawn leaves four; the rejoin then sets base max health to 16
        // and does not give five lives again.
        play("Ann", "%s /withdraw 1", "join %s");
        assertEquals(16, server.player("Ann").getAttribute(null).getBaseValue());
    }

    @Test
    void aKillMovesALifeUpToTenAndTheLastLifeBans() {
        // In "die Dee %s" Dee dies and Cal is the killer: five kills take Dee from 5 to 0 and Cal
        // from 5 to 10, so Eve's death leaves Cal capped at 10.
        play("Cal", "join %s", "join Dee", "join Eve", "die Dee %s", "die Dee %s", "die Dee %s", "die Dee %s", "die Dee %s",
                "die Eve %s");
        assertEquals(10, lives("Cal"));
        assertEquals(4, lives("Eve"));
        assertFalse(server.player("Dee").online);
        assertEquals("You are banned!", play("Dee", "join %s"));
        assertEquals(0, lives("Dee"));
    }

    @Test
    void aDeathWithoutAKillerDropsALife() {
        // Drops pile up across tests, so this drop's index is the list size before it.
        int dropped = server.dropped.size();
        play("Fay", "join %s", "die %s");
        assertEquals(4, lives("Fay"));
        assertTrue(server.dropped.get(dropped).isSimilar(ItemManager.getHeart()));
    }

    @Test
    void rightClickingALifeGivesItBack() {
        // Hal holds two life items at 3 lives; one right-click gives 4 lives and leaves one item.
        assertEquals("§cYou absorb the power of the Life.", play("Hal", "join %s", "%s /withdraw 2", "use %s"));
        assertEquals(4, lives("Hal"));
        assertEquals(1, held("Hal").getAmount());
    }

    @Test
    void aPlainNetherStarAndAnEleventhLifeAreRefused() {
        // Four kills put Ivy at 9 lives and the crafted life item in slot 0, so the plain star
        // lands in slot 1.
        play("Ivy", "join %s", "join Jon", "die Jon %s", "die Jon %s", "die Jon %s", "die Jon %s", LIFE);
        server.player("Ivy").getInventory().addItem(new ItemStack(Material.NETHER_STAR, 1));
        play("Ivy", "hold %s 1", "use %s");
        assertEquals(9, lives("Ivy"));
        // The fifth kill gives 10, so the life item in slot 0 is refused and stays in hand.
        assertEquals("§4You already have the maximum amount of lives!", play("Ivy", "die Jon %s", "hold %s 0", "use %s"));
        assertEquals(1, held("Ivy").getAmount());
    }

    @Test
    void withdrawTurnsLivesIntoLifeItemsAndKeepsOne() {
        // A bare /withdraw takes one: 5 - 2 - 1 leaves Kit at 2 lives holding 3 items, and
        // withdrawing 2 more would leave none.
        play("Kit", "join %s", "%s /withdraw 2", "%s /withdraw");
        assertTrue(held("Kit").isSimilar(ItemManager.getHeart()));
        assertEquals("§cIt's not a good idea to withdraw that many lives!", play("Kit", "%s /withdraw 2"));
        assertEquals("/withdraw [lives]", play("Kit", "%s /withdraw 0"));
        assertEquals("/withdraw [lives]", play("Kit", "%s /withdraw one"));
        // From the console the command acts on no player, so Kit's lives and items do not change.
        server.play("/withdraw 1");
        assertEquals(2, lives("Kit"));
        assertEquals(3, held("Kit").getAmount());
        ItemStack note = new ItemStack(Material.PAPER, 1);
        ItemMeta meta = note.getItemMeta();
        for (int slot = 0; slot < 36; slot++) {
            // Distinct names stop the papers from stacking, so they fill all 36 slots before Lee
            // joins.
            meta.setDisplayName("" + slot);
            note.setItemMeta(meta);
            server.player("Lee").getInventory().addItem(note);
        }
        server.dropped.clear();
        play("Lee", "join %s", "%s /withdraw 2");
        // With no free slot, the two withdrawn lives are dropped instead.
        assertEquals(2, server.dropped.size());
    }

    @Test
    void reviveTakesACardInHandAndABannedTarget() {
        // Ned withdraws from 5 to 1, then dies with no killer and is banned at 0.
        play("Ned", "join %s", "%s /withdraw 4", "die %s");
        assertEquals("/revive <player>", play("Max", "join %s", "%s /withdraw 1", "%s /revive"));
        assertEquals("That player is still alive!", play("Max", "%s /revive Max"));
        assertEquals("You need to be holding a revive card!", play("Max", "%s /revive Ned"));
        // Slot 1 is empty because Max's life item is in slot 0, and an empty hand gets no reply.
        assertEquals("", play("Max", "hold %s 1", "%s /revive Ned"));
        // The crafted card goes into the empty held slot 1, and the revive uses it up.
        assertEquals("§9This player has been revived! They can now join the game again.",
                play("Max", CARD, "%s /revive Ned"));
        assertNull(held("Max"));
        play("Ned", "join %s");
        assertEquals(1, lives("Ned"));
    }

    @Test
    void theRecipesCraftItemsThatTheChecksAccept() {
        // The right-click accepts the crafted life item; without the elytra the grid crafts
        // nothing, so the hand stays empty.
        assertEquals("§cYou absorb the power of the Life.", play("Uma", "join %s", LIFE, "use %s", LIFE.replace("ELYTRA", "AIR")));
        assertNull(held("Uma"));
    }

    /**
     * The new server loads the config.yml saved in the shared folder and becomes the one Bukkit
     * returns.
     */
    static FiveLifeFrglCnoly restart() throws Exception { return (FiveLifeFrglCnoly) new Server(plugins).plugin; }

    @Test
    void livesAndBanFlagsAreThereAfterARestart() throws Exception {
        play("Quin", "join %s", "join Sam", "Sam /withdraw 4", "die Sam", CARD, "%s /revive Sam");
        assertFalse(restart().config.getBoolean("Sam"));
        play("Quin", "%s /withdraw 2");
        // Quin has 5 - 2 = 3 lives, which the restarted plug-in reads back.
        assertEquals(3, restart().getLives(server.player("Quin")));
        play("Rex", "join %s", "%s /withdraw 4", "die %s");
        assertTrue(restart().config.getBoolean("Rex"));
    }
}
