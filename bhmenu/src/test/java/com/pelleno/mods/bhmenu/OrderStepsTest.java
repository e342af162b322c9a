/*
 * Walks through the order screens end to end with Game. It covers plan loading and its failure,
 * the player count slider, the detected or chosen modpack, the plan type page and the package
 * page, whose Order button prints the address it opens. Configs set pack_id to exercise pack
 * detection and partner_id to add the aid parameter. Assertions look for quoted labels such as
 * 'Next' in the printed rendering.
 */
package com.pelleno.mods.bhmenu;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelleno.mods.bhmenu.bhdata.api.ApiData;

import java.net.ServerSocket;
import java.nio.file.Path;

import net.minecraft.client.gui.screens.Screen;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class OrderStepsTest {
    @TempDir
    Path dir;

    /**
     * Reports the missing text together with everything that was shown.
     */
    private static void assertShows(String shown, String... texts) {
        for (String text : texts) {
            assertTrue(shown.contains(text), text + " in\n" + shown);
        }
    }

    @Test
    void loadingShowsProgressThenPlayerCount() throws Exception {
        Game game = new Game(dir, "");
        game.click("Need a server?");
        // One tick lets the screen show its loading state before the load completes.
        game.mc.tick();
        assertShows(game.render(), "'Loading plans...'");
        game.tickUntil("How many players");
    }

    @Test
    void runningOrFailedLoadLeavesByBack() throws Exception {
        Game game = new Game(dir, "");
        Screen multiplayer = game.mc.f_91080_;
        // Bound to a free port and kept open only for the first half of the test.
        try (ServerSocket silent = new ServerSocket(0)) {
            // The socket takes the connection and never answers, so the load keeps running.
            System.setProperty(ApiData.URL_PROPERTY, "http://127.0.0.1:" + silent.getLocalPort() + "/data.json");
            game.click("Need a server?");
            game.mc.tick();
            // Back has to work while the load is still pending.
            game.click("Back");
            assertSame(multiplayer, game.mc.f_91080_);
        }
        // Now nothing listens there.
        game.click("Need a server?");
        // The connection is now refused, so the load fails and the error text appears.
        game.tickUntil("'Could not load the plans");
        // A further tick checks that the error stays on screen.
        game.mc.tick();
        assertShows(game.render(), "'Could not load the plans");
        // Escape also returns to the multiplayer screen.
        game.mc.f_91080_.m_7379_();
        assertSame(multiplayer, game.mc.f_91080_);
    }

    @Test
    void playerCountSliderAndNext() throws Exception {
        // 9999 is not among the jars, so Next leads to the pack list rather than a detected pack.
        Game game = new Game(dir, "pack_id = \"9999\"\n");
        game.openOrder();
        // The slider's right end shows 99+ and its middle shows 50.
        game.slide(1);
        assertShows(game.render(), "Slider '99+'");
        game.slide(0.5);
        assertShows(game.render(), "Slider '50'");
        game.click("Next");
        assertShows(game.render(), "'Choose your modpack'");

        // 1002 is Tech Valley, so that pack is detected and named.
        game = new Game(dir, "pack_id = \"1002\"\n");
        game.openOrder();
        game.click("Next");
        assertShows(game.render(), "'We detected the modpack you are playing:'", "'Tech Valley'");
        game.click("Back");
        game.click("Back");
        // Two Backs lead past the player count to the multiplayer screen.
        assertInstanceOf(BHMultiplayerScreen.class, game.mc.f_91080_);
    }

    @Test
    void recommendedPackSelectOrChange() throws Exception {
        Game game = new Game(dir, "pack_id = \"1001\"\n");
        game.openOrder();
        game.click("Next");
        // Change opens the pack list, where the 150x20 Select button is inactive because nothing
        // is chosen yet.
        game.click("Change");
        game.mc.tick();
        assertShows(game.render(), "'Choose your modpack'", "150x20 inactive");
        game.click("Back");
        game.click("Next");
        game.click("Select");
        game.click("Choose Premium");
        // Sky Islands (1001) has the premium jar 101, which the address carries as
        // configoption[29].
        assertShows(game.click("Order"), "configoption[29]=101&");
    }

    @Test
    void choosingPack() throws Exception {
        Game game = new Game(dir, "");
        game.openOrder();
        game.click("Next");
        String shown = game.render();
        // Groups come first by name, with alpha's 32x16 icon drawn after its name, then the jars
        // by name. Hidden has ignore set and is left out.
        assertTrue(shown.matches("(?s).*'Alpha'.*blit minecraft:dynamic/bhmenu_alpha_1 at \\d+,\\d+ 32x16.*'Beta'.*'Cozy Farms'.*'Sky Islands'.*'Tech Valley'.*"), shown);
        assertFalse(shown.contains("Hidden"));
        // Clicking a group narrows the list to its premiumJars and selects row 0; clicking it
        // again shows all jars.
        game.click("Alpha");
        assertShows(game.render(), "'Sky Islands'", "'Tech Valley'", "selected row 0");
        assertFalse(game.render().contains("Cozy Farms"));
        game.click("Alpha");
        assertShows(game.render(), "'Cozy Farms'");

        // Clicks the empty search box. Typing SKY matches Sky Islands despite the case, and Select
        // stays inactive until a pack is clicked.
        game.click("");
        game.type("SKY");
        shown = game.render();
        assertShows(shown, "'Sky Islands'", "150x20 inactive");
        assertFalse(shown.contains("Tech Valley") || shown.contains("Cozy Farms"));
        game.click("Sky Islands");
        game.mc.tick();
        assertFalse(game.render().contains("inactive"));

        // Back undoes one choice at a time. First it clears the search but keeps the Alpha filter,
        // then it clears the group, then it returns to the player count.
        game.click("Alpha");
        game.click("Back");
        shown = game.render();
        assertShows(shown, "'Tech Valley'", "EditBox '' at");
        assertFalse(shown.contains("Cozy Farms"));
        game.click("Back");
        assertShows(game.render(), "'Cozy Farms'");
        game.click("Back");
        assertShows(game.render(), "How many players");
    }

    /**
     * Orders for the given share of the player count slider and the named pack, up to the plan type.
     */
    private Game toPlanType(String config, double players, String pack) throws Exception {
        Game game = new Game(dir, config);
        game.openOrder();
        game.slide(players);
        game.click("Next");
        game.click(pack);
        // As in choosingPack, a tick passes after clicking a pack before Select is clicked.
        game.mc.tick();
        game.click("Select");
        return game;
    }

    @Test
    void planTypeFeaturesAndButtons() throws Exception {
        Game game = toPlanType("", 0, "Sky Islands");
        assertShows(game.render(), "'Choose your plan'", "'Premium'", "'Budget'", "'Fast'", "'Backups'", "'Cheap'");
        // In de_de, Fast becomes Schnell, while Backups has no German text and falls back to
        // en_us.
        game.mc.m_91102_().setSelected("de_de");
        assertShows(game.render(), "'Schnell'", "'Backups'");
        game.click("Choose Budget");
        // The budget jar 201 needs 5 GB (5120 MB) at 0 players, so the slider starts at B6 (6144
        // MB), the first plan with enough RAM. The premium jar 101 needs 4 GB, so premium starts
        // at P4.
        assertShows(game.render(), "'B6'");
        game.click("Back");
        game.click("Choose Premium");
        assertShows(game.render(), "'P4'");
        game.click("Back");
        game.click("Back");
        assertShows(game.render(), "'Choose your modpack'");
    }

    @Test
    void packageStartsAtRecommendedPlanAndOrders() throws Exception {
        // Sky Islands needs 8 GB for 11 players.
        Game game = toPlanType("partner_id = \"77\"\n", 0.11, "Sky Islands");
        game.click("Choose Premium");
        // 8 GB is 8192 MB, exactly P8's RAM, so P8 and its price are shown.
        assertShows(game.render(), "'P8'", "'Price: $24'");
        game.slide(0);
        assertShows(game.render(), "'P2'");
        // The address carries the plan id as pid, the premium jar as configoption[29], source=mod
        // and partner_id as aid. The screen then returns to the multiplayer screen.
        assertShows(game.click("Order"), "Opening URI: https://orders.example/modredirect.php?pid=11&configoption[29]=101&source=mod&aid=77\n");
        assertInstanceOf(BHMultiplayerScreen.class, game.mc.f_91080_);

        // On the budget service it needs 5 GB, without a partner id.
        game = toPlanType("", 0, "Sky Islands");
        game.click("Choose Budget");
        // Budget uses configoption[32] with the budget jar id, and aid is left out when there is
        // no partner id.
        assertShows(game.click("Order"), "pid=22&configoption[32]=201&source=mod\n");

        // Tech Valley needs 16 GB, more than any plan, so the slider starts at the first.
        game = toPlanType("", 0, "Tech Valley");
        game.click("Choose Premium");
        assertShows(game.render(), "'P2'");
    }
}
