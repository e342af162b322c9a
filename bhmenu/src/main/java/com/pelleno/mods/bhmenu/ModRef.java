/*
 * Shared mod constants and helpers: the mod id, a logger, resource locations in the mod namespace,
 * and a component that prefers a translation key and falls back to literal text.
 */
package com.pelleno.mods.bhmenu;

import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.resources.ResourceLocation;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ModRef {

    public static final String ID = "bhmenu";
    public static final Logger LOGGER = LogManager.getLogger(ModRoot.class);

    public static ResourceLocation res(String name) {
        return new ResourceLocation(ID, name);
    }

    public static Component getTranslatableOrElse(String key, String def) {
        // When I18n.m_118936_ rejects the key, the literal default is shown; otherwise the default
        // is passed along as the component's format argument.
        if (I18n.m_118936_(key)) {
            return new TranslatableComponent(key, def);
        } else {
            return new TextComponent(def);
        }
    }
}
