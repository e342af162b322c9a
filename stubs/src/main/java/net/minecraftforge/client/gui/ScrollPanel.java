// Stand-in for Forge's ScrollPanel: drawing prints its bounds and draws its content from the top.
package net.minecraftforge.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Widget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;

public abstract class ScrollPanel implements GuiEventListener, Widget, NarratableEntry {
    protected final int width, height, top, bottom, left;

    public ScrollPanel(Minecraft client, int width, int height, int top, int left) {
        this.width = width;
        this.height = height;
        this.top = top;
        this.bottom = top + height;
        this.left = left;
    }

    protected abstract int getContentHeight();

    protected abstract void drawPanel(PoseStack ms, int entryRight, int relativeY, Tesselator tess, int mouseX, int mouseY);

    @Override
    public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTick) {
        System.out.println("panel at " + left + "," + top + " " + width + "x" + height);
        // Content starts at top with no border, scrolling or clipping; Forge's panel shifts it by
        // its border and scroll distance and clips it to its bounds.
        drawPanel(ms, left + width, top, new Tesselator(), mouseX, mouseY);
    }
}
