/*
 * Checks ApiData against the catalogue and icon that Game serves. A load fills every map and
 * registers icons, a dead address or a non-JSON response fails the load, and RAM brackets pick the
 * right value. loaded waits for the background fetch by ticking the game, since the results are
 * applied only through the game's executor.
 */
package com.pelleno.mods.bhmenu;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.pelleno.mods.bhmenu.bhdata.api.ApiData;
import com.pelleno.mods.bhmenu.bhdata.api.JarGroupData;
import com.pelleno.mods.bhmenu.bhdata.api.RamRecommendation;

import java.net.ServerSocket;
import java.nio.file.Path;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ApiDataTest {
    @TempDir
    Path dir;

    private Game loaded() throws Exception {
        Game game = new Game(dir, "");
        CompletableFuture<Void> load = ApiData.reloadData();
        // The fetch runs on another thread and applying waits for game ticks, so the future cannot
        // be complete right after the call.
        assertFalse(load.isDone());
        // Up to 200 ticks, 10 ms apart, which is roughly two seconds.
        for (int i = 0; i < 200 && !load.isDone(); i++) {
            game.mc.tick();
            Thread.sleep(10);
        }
        // A zero timeout rethrows a failed load, or throws a timeout if it is still running.
        load.get(0, TimeUnit.SECONDS);
        return game;
    }

    @Test
    void loadFillsEveryMapAndRegistersIcons() throws Exception {
        Game game = loaded();
        assertEquals(Set.of("alpha", "beta", "hidden"), ApiData.AVAILABLE_GROUPS.keySet());
        assertEquals(Set.of("1001", "1002", "1003"), ApiData.AVAILABLE_JARS.keySet());
        assertEquals("Budget", ApiData.PLANS.getRight().name);
        assertEquals(3, ApiData.PLANS.getLeft().plans.size());
        assertEquals(Set.of("101", "102", "103", "201", "202", "203"), ApiData.RAM_RECOMMENDATIONS.keySet());
        JarGroupData alpha = ApiData.AVAILABLE_GROUPS.get("alpha");
        // The image in alpha.png is 32 pixels wide.
        assertEquals(32, alpha.icon.m_117991_().m_84982_());
        assertSame(alpha.icon, game.mc.m_91097_().m_118506_(alpha.iconId));
        // beta has no iconUrl, so no texture is registered and its iconId stays null.
        assertNull(ApiData.AVAILABLE_GROUPS.get("beta").iconId);
    }

    @Test
    void loadFailsWhenNothingAnswers() throws Exception {
        new Game(dir, "");
        int port;
        // Binds a free port and closes it at once, so connecting to it is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty(ApiData.URL_PROPERTY, "http://127.0.0.1:" + port + "/data.json");
        assertThrows(ExecutionException.class, () -> ApiData.reloadData().get(5, TimeUnit.SECONDS));
        // Points at the PNG, which fails to parse as the JSON document.
        System.setProperty(ApiData.URL_PROPERTY, Game.API_URL.replace("data.json", "alpha.png"));
        assertThrows(ExecutionException.class, () -> ApiData.reloadData().get(5, TimeUnit.SECONDS));
    }

    @Test
    void ramForPlayersBelowInsideAndPastTheBrackets() throws Exception {
        loaded();
        RamRecommendation ram = ApiData.RAM_RECOMMENDATIONS.get("101");
        // Jar 101 has the brackets 10 players → 4 GB and 50 players → 8 GB. Counts 0 and 10 fit
        // the first bracket and 11 fits the second. 99 is past every bracket, so the last
        // bracket's 8 applies.
        assertEquals(4, ram.getRamForPlayers(0));
        assertEquals(4, ram.getRamForPlayers(10));
        assertEquals(8, ram.getRamForPlayers(11));
        assertEquals(8, ram.getRamForPlayers(99));
    }
}
