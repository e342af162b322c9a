/*
 * Scrollable list with one entry per JarGroupData; each entry shows its name centred and, when an
 * icon is present, the icon to the left of the name. Clicking an entry reports it to the owning
 * SelectJarStep through setSelectedGroup and then passes it to m_6987_ in this list. Entries are
 * fixed at construction.
 */
package com.pelleno.mods.bhmenu.screens;

import com.pelleno.mods.bhmenu.bhdata.api.JarGroupData;
import com.pelleno.mods.bhmenu.screens.steps.SelectJarStep;
import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiComponent;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;

public class JarGroupListWidget extends ObjectSelectionList<JarGroupListWidget.JarGroupEntry> {

    private final SelectJarStep parent;

    public JarGroupListWidget(SelectJarStep parent, Minecraft mc, int width, int height, int top, int bottom, List<JarGroupData> groups) {
        // Row height is twice mc.f_91062_.f_92713_ plus 8; if that value is 9, each row is 26
        // tall.
        super(mc, width, height, top, bottom, mc.f_91062_.f_92713_ * 2 + 8);
        this.parent = parent;
        for (JarGroupData group : groups) {
            this.m_7085_(new JarGroupEntry(mc, group));
        }
    }

    @Override
    public int m_5759_() {
        return this.f_93388_;
    }

    @Override
    protected int m_5756_() { //scrollbar
        // Places the scrollbar 6 pixels inside the right edge, found as getLeft plus f_93388_.
        return this.getLeft() + this.f_93388_ - 6;
    }

    public class JarGroupEntry extends Entry<JarGroupEntry> {

        private final Minecraft mc;
        public final JarGroupData data;

        public JarGroupEntry(Minecraft mc, JarGroupData data) {
            this.mc = mc;
            this.data = data;
        }

        @Override
        public void m_6311_(PoseStack ms, int entry, int top, int left, int width, int unused, int mouseX, int mouseY, boolean hovered, float partialTicks) {
            final Font font = mc.f_91062_;

            // Centres the name horizontally: with width 200 and a name 60 wide, x is left plus 70.
            float x = left + (width - font.m_92895_(data.name)) / 2.0F;
            float y = top + (f_93387_ - font.f_92713_) / 2.0F - 2.0F;
            font.m_92883_(ms, this.data.name, x, y, 0xFFFFFF);

            // The icon is drawn only when iconId is set, but its size is read from data.icon, so
            // icon must be non-null whenever iconId is.
            if (data.iconId != null) {
                NativeImage pixels = this.data.icon.m_117991_();
                float aspectRatio = (float) pixels.m_84982_() / pixels.m_85084_();

                RenderSystem.m_157427_(GameRenderer::m_172817_); //Textured shader
                RenderSystem.m_157429_(1, 1, 1, 1); //color
                RenderSystem.m_157456_(0, data.iconId); //texture

                // The icon is 10 pixels shorter than the row, and its width is scaled by the
                // ratio; a 26 row gives a height of 16, and a ratio of 2 gives a width of 32.
                int iconHeight = f_93387_ - 10;
                int iconWidth = (int) (iconHeight * aspectRatio);
                // The icon ends 8 pixels left of the name; vertically, a 26 row and a 16 icon give
                // top plus (26 - 4 - 16) / 2, which is 3.
                GuiComponent.m_93143_(ms, (int) (x - iconWidth - 8), (int) (top + (f_93387_ - 4 - iconHeight) / 2.0F), 0, 0, 0, iconWidth, iconHeight, iconWidth, iconHeight);
            }
        }

        @Override
        public boolean m_6375_(double mouseX, double mouseY, int button) {
            JarGroupListWidget.this.parent.setSelectedGroup(this);
            JarGroupListWidget.this.m_6987_(this);
            // Returning false after selecting means the click is not reported as handled.
            return false;
        }

        @Override
        public Component m_142172_() { //narratable description
            return new TextComponent(this.data.name);
        }
    }

}
