/*
 * Checks the start of the flow. The multiplayer screen becomes BHMultiplayerScreen with the order
 * entry above saved servers, and the entry opens an order screen whose parent is that screen.
 * Escape then goes back one screen at a time. The test also checks that language files override
 * the configured texts, that ModRef's helpers resolve keys and locations, and that the three
 * platform classes report forge.
 */
package com.pelleno.mods.bhmenu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.pelleno.mods.bhmenu.screens.BHOrderScreen;

import java.nio.file.Path;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ServerList;
import net.minecraft.resources.ResourceLocation;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
    @TempDir
    Path dir;

    @Test
    void multiplayerScreenStartsWithOrderEntry() throws Exception {
        // Added before the screen is built and cleared right after, so it appears under the order
        // entry without reaching other tests.
        ServerList.SAVED.add("My server");
        Game game = new Game(dir, "title = \"Get a server\"\ndescription = \"Yours in minutes\"\n");
        ServerList.SAVED.clear();
        Screen multiplayer = game.mc.f_91080_;
        assertInstanceOf(BHMultiplayerScreen.class, multiplayer);
        String shown = game.render();
        assertTrue(shown.matches("(?s).*'Get a server'.*'Yours in minutes'.*'My server'.*"), shown);

        game.click("Get a server");
        // The order screen keeps the screen it was opened from as its parent.
        assertSame(multiplayer, ((BHOrderScreen) game.mc.f_91080_).parent);
        game.mc.f_91080_.m_7379_();
        assertSame(multiplayer, game.mc.f_91080_);
        // From the multiplayer screen, escape returns to the title screen Game opened first.
        multiplayer.m_7379_();
        assertSame(game.titleScreen, game.mc.f_91080_);
    }

    @Test
    void languageFilesReplaceConfiguredTexts() throws Exception {
        Game game = new Game(dir, "title = \"Get a server\"\nuse_language_files = true\n");
        String shown = game.render();
        // The keys themselves are printed, showing the entry used the language file keys instead
        // of the configured title.
        assertTrue(shown.contains("'server_entry.title'") && shown.contains("'server_entry.description'"), shown);
    }

    @Test
    void modRefHelpers() throws Exception {
        new Game(dir, "");
        // A key that has text gives that text; a key without any gives the fallback.
        assertEquals("Back", ModRef.getTranslatableOrElse("step.base.back", "Other").getString());
        assertEquals("Other", ModRef.getTranslatableOrElse("step.select_plan.premium_name", "Other").getString());
        // res builds a location in the bhmenu namespace.
        assertEquals(new ResourceLocation("bhmenu", "icon"), ModRef.res("icon"));
    }

    @Test
    void platformTargetsAreForge() {
        assertEquals("forge", architectury_inject_RoughlyEnoughItems_api_1c1c8494b6f74aaba6ad8f9b266502b1_670c45b878e5609f0f7a61dea02fbe3050d2b85cead6773af4dfa576f492bff4RoughlyEnoughItems82471devjar.PlatformMethods.getCurrentTarget());
        assertEquals("forge", architectury_inject_RoughlyEnoughItems_defaultplugin_aa963d75302d411cb35e8784490a3d26_c5f5617d323bac3c3971498db0ed12f9de213a8a57cbc72cc4925d547eef3913RoughlyEnoughItems82471devjar.PlatformMethods.getCurrentTarget());
        assertEquals("forge", architectury_inject_RoughlyEnoughItems_runtime_6b37418a06ec439e9cfc8e2c81691e6e_c428a605e4cb18535d9f57b29cde0a497f4c47bfd292ad6f9479476dd29c4b88RoughlyEnoughItems82471devjar.PlatformMethods.getCurrentTarget());
    }
}
