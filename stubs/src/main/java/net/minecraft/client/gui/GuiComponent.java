// Stand-in for Minecraft's GuiComponent: a blit prints the texture and the area drawn.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

public class GuiComponent {
    public static void m_93143_(PoseStack ms, int x, int y, int blitOffset, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        System.out.println("blit " + RenderSystem.shaderTexture + " at " + x + "," + y + " " + width + "x" + height);
    }
}
