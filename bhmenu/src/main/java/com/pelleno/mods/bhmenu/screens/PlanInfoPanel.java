/*
 * Scroll panel listing one PlanService's feature strings, each centred horizontally in its own
 * evenly sized slot. getFeatureHeight sets the slot size, and both the content height and the
 * drawing positions derive from it. The constructor adds 4 to the height passed to ScrollPanel,
 * and getContentHeight subtracts 4. Narration is switched off.
 */
package com.pelleno.mods.bhmenu.screens;

import com.pelleno.mods.bhmenu.bhdata.api.PlanService;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraftforge.client.gui.ScrollPanel;

public class PlanInfoPanel extends ScrollPanel {

    private final PlanService plan;
    private final Minecraft mc;

    public PlanInfoPanel(Minecraft mc, int width, int height, int top, int left, PlanService plan) {
        super(mc, width, height + 4, top, left);
        this.plan = plan;
        this.mc = mc;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getBottom() {
        return bottom;
    }

    @Override
    protected int getContentHeight() {
        // With 5 features and 20-pixel slots this returns 96. With no features the slot height is
        // infinite, 0 times that is NaN, and NaN casts to 0, so the result is -4.
        return (int) (this.plan.features.size() * this.getFeatureHeight()) - 4;
    }

    private float getFeatureHeight() {
        // A slot is at least two font lines tall, otherwise an even share of the panel height: a
        // height of 100 with 4 features gives 25.
        return Math.max(mc.f_91062_.f_92713_ * 2F, (float) this.height / this.plan.features.size());
    }

    @Override
    protected void drawPanel(PoseStack ms, int entryRight, int relativeY, Tesselator tess, int mouseX, int mouseY) {
        final Font font = mc.f_91062_;

        float h = this.getFeatureHeight();
        // The text comes from getFeatures for the selected language code, while the slot count
        // comes from plan.features.
        List<String> features = this.plan.getFeatures(mc.m_91102_().m_118983_().getCode());
        for (int i = 0; i < features.size(); i++) {
            Component feature = new TextComponent(features.get(i));
            // x centres the text within the panel, measured back from entryRight; y puts each line
            // a quarter of a slot into its own slot.
            font.m_92889_(ms, feature, entryRight - (this.width + font.m_92852_(feature)) / 2F, relativeY + h / 4F + h * i, 0xFFFFFF);
        }
    }

    @Override
    public NarratableEntry.NarrationPriority m_142684_() {
        return NarratableEntry.NarrationPriority.NONE;
    }

    @Override
    public void m_142291_(NarrationElementOutput output) {
    }

}
