// Stand-in for Minecraft's RenderSystem: keeps the texture that the next blit draws.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    public static ResourceLocation shaderTexture;

    public static void m_157427_(Supplier<?> shader) {
    }

    public static void m_157429_(float r, float g, float b, float a) {
    }

    public static void m_157456_(int slot, ResourceLocation texture) {
        shaderTexture = texture;
    }
}
