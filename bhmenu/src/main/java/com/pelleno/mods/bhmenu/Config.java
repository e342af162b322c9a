/*
 * Builds and registers a client-side Forge config with the entry title, description, partner id,
 * pack id and a switch for translation keys; static getters then read those values. register must
 * run before any getter, because the value fields stay null until it assigns them. getTitle and
 * getDescription return either a fixed translation key or the configured literal text.
 * getRecommendedJarData looks the pack id up in ApiData.AVAILABLE_JARS.
 */
package com.pelleno.mods.bhmenu;

import com.pelleno.mods.bhmenu.bhdata.api.ApiData;
import com.pelleno.mods.bhmenu.bhdata.api.JarGroupData;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod.EventBusSubscriber(modid = ModRef.ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config {

    public static ForgeConfigSpec.ConfigValue<String> title, description, partnerId, packId;
    public static ForgeConfigSpec.BooleanValue useLanguageFiles;

    public static void register() {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        title = builder.comment("The title to display at the top of the entry.").define("title", "Need a server?");
        description = builder.comment("The description to display below the title.").define("description", "Click me to get your own server!");
        partnerId = builder.comment("Your partner ID to use in during the ordering process.", "Without this you will not be credited for the purchases.", "(Your partner id is not the same as your referral link, please check your client area to find your partner id at https://www.host-provider.example/partners/console.php).").define("partner_id", "");
        packId = builder.comment("The id of this modpack.", "(This is BH internal pack id; Find the id here: https://www.host-provider.example/partners/console.php)").define("pack_id", "");
        useLanguageFiles = builder.comment("Set this to true to use specific language translation keys.", "This requires a custom mod that adds resource files, such as OpenLoader.", "Use 'server_entry.title' key for the Title;", "Use 'server_entry.description' key for the Description.").define("use_language_files", false);

        // Registered as the CLIENT type, so these values live in this mod's client config rather
        // than in a server or common one.
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, builder.build());
    }

    public static Component getTitle() {
        // When useLanguageFiles is true, the configured title text is ignored and only the
        // server_entry.title key is used; getDescription follows the same rule with
        // server_entry.description.
        return useLanguageFiles.get() ? new TranslatableComponent("server_entry.title") : new TextComponent(title.get());
    }

    public static Component getDescription() {
        return useLanguageFiles.get() ? new TranslatableComponent("server_entry.description") : new TextComponent(description.get());
    }

    public static JarGroupData.JarData getRecommendedJarData() {
        // Both failure paths return null, so callers must handle null: the default empty pack id
        // returns quietly, while a non-empty id missing from AVAILABLE_JARS also logs a warning.
        if (packId.get().isEmpty()) {
            return null;
        }
        JarGroupData.JarData recommendedJar = ApiData.AVAILABLE_JARS.get(packId.get());
        if (recommendedJar == null) {
            ModRef.LOGGER.warn("Invalid pack id {}", packId.get());
            return null;
        }
        return recommendedJar;
    }
}
