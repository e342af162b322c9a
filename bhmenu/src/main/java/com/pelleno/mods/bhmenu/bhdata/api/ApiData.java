/*
 * Loads the provider's catalogue from one JSON document and publishes it in static maps that the
 * order screens read. reloadData reads the address from the property, then fetches and parses on a
 * common pool thread, downloading each group's icon relative to the document. After that it
 * registers the icons and replaces the maps' contents on the executor that Minecraft.getInstance()
 * provides. Because apply runs only after the whole document and all its icons have loaded, a
 * failed reload leaves the previous contents in place.
 */
package com.pelleno.mods.bhmenu.bhdata.api;

import com.google.gson.Gson;
import com.mojang.blaze3d.platform.NativeImage;
import com.pelleno.mods.bhmenu.ModRef;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.texture.DynamicTexture;
import org.apache.commons.lang3.tuple.Pair;

/**
 * The provider's groups, jars, plans and RAM recommendations, from one JSON document whose address
 * the system property bhmenu.api_url can change.
 */
public class ApiData {
    public static final String URL_PROPERTY = "bhmenu.api_url";
    private static final String DEFAULT_URL = "https://www.host-provider.example/mod/api/data.json";

    public static final Map<String, JarGroupData> AVAILABLE_GROUPS = new HashMap<>();
    public static final Map<String, JarGroupData.JarData> AVAILABLE_JARS = new HashMap<>();
    public static final Map<String, RamRecommendation> RAM_RECOMMENDATIONS = new HashMap<>();
    /**
     * Left is the premium service and right the budget one. It stays null until a load has been
     * applied.
     */
    public static Pair<PlanService, PlanService> PLANS;

    /**
     * Fetches a fresh copy off the game thread, then fills the maps on it. A fetch or parse that
     * fails completes the future exceptionally.
     */
    public static CompletableFuture<Void> reloadData() {
        // The property is read again on every reload, so tests can point it at another server
        // between loads.
        URI uri = URI.create(System.getProperty(URL_PROPERTY, DEFAULT_URL));
        return CompletableFuture.supplyAsync(() -> fetch(uri)).thenAcceptAsync(ApiData::apply, Minecraft.getInstance());
    }

    private static Document fetch(URI uri) {
        try (Reader reader = new InputStreamReader(uri.toURL().openStream(), StandardCharsets.UTF_8)) {
            Document document = new Gson().fromJson(reader, Document.class);
            // Icons are downloaded here, off the game thread. A failed icon download or an
            // unreadable image fails the whole fetch, so nothing is applied.
            for (JarGroupData group : document.groups.values()) {
                if (group.iconUrl != null) {
                    // Resolved against the document's address, so alpha.png next to .../data.json
                    // becomes .../alpha.png.
                    try (InputStream in = uri.resolve(group.iconUrl).toURL().openStream()) {
                        group.icon = new DynamicTexture(NativeImage.m_85058_(in));
                    }
                }
            }
            return document;
        } catch (IOException e) {
            // Wrapped because the supplier cannot throw checked exceptions; the future then
            // completes exceptionally with it as the cause.
            throw new UncheckedIOException(e);
        }
    }

    private static void apply(Document document) {
        document.groups.forEach((id, group) -> {
            if (group.icon != null) {
                // The texture name is the mod id, an underscore and the group key. The tests see
                // alpha drawn from a location ending in bhmenu_alpha_1.
                group.iconId = Minecraft.getInstance().m_91097_().m_118490_(ModRef.ID + "_" + id, group.icon);
            }
        });
        // Each map is cleared and refilled rather than replaced, so holders of these map objects
        // see the new data, and entries missing from the new document are dropped.
        AVAILABLE_GROUPS.clear();
        AVAILABLE_GROUPS.putAll(document.groups);
        AVAILABLE_JARS.clear();
        AVAILABLE_JARS.putAll(document.jars);
        RAM_RECOMMENDATIONS.clear();
        RAM_RECOMMENDATIONS.putAll(document.ramRecommendations);
        PLANS = Pair.of(document.premium, document.budget);
    }

    /**
     * Gson fills these private fields by matching JSON keys to field names. A key absent from the
     * document leaves its field null.
     */
    private static class Document {
        private Map<String, JarGroupData> groups;
        // Keyed by pack id.
        private Map<String, JarGroupData.JarData> jars;
        private PlanService premium, budget;
        // Keyed by jar id.
        private Map<String, RamRecommendation> ramRecommendations;
    }
}
