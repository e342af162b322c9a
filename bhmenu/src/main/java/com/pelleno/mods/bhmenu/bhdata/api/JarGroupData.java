package com.pelleno.mods.bhmenu.bhdata.api;

import java.util.Map;

import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.resources.ResourceLocation;

public class JarGroupData implements Comparable<JarGroupData> {
    public String name;
    public boolean ignore;
    // Keyed by the premium jar ids of the group's jars, each with the jar's name.
    public Map<String, String> premiumJars;
    // Relative to the API document; the icon is loaded from there.
    String iconUrl;
    public transient ResourceLocation iconId;
    public transient DynamicTexture icon;

    @Override
    public int compareTo(JarGroupData other) {
        return name.compareTo(other.name);
    }

    public static class JarData implements Comparable<JarData> {
        public String name;
        public String premiumJarId;
        public String budgetJarId;

        @Override
        public int compareTo(JarData other) {
            return name.compareTo(other.name);
        }
    }
}
