/*
 * Base type for each page of the server-order flow shown inside BHOrderScreen. init adds widgets
 * through the children consumer, tick and render are empty hooks that steps override as needed,
 * and renderLast draws the shared title. One OrderData is passed from each step to the next, and
 * every step must define onClose, which the common back button calls.
 */
package com.pelleno.mods.bhmenu.screens.steps;

import com.pelleno.mods.bhmenu.bhdata.OrderData;
import com.pelleno.mods.bhmenu.screens.BHOrderScreen;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;

public abstract class ProcessStep {
    private final Component title = new TranslatableComponent("step.base.create_your_server");
    /**
     * Each next step is built with this same instance, so a value written here is visible to later
     * steps.
     */
    protected OrderData orderData;

    public ProcessStep(OrderData orderData) {
        this.orderData = orderData;
    }

    public void tick(BHOrderScreen screen) {

    }

    public void init(BHOrderScreen screen, Consumer<GuiEventListener> children) {
        // Subclasses that call super.init get this back button, centred 40 pixels above the
        // bottom. It calls onClose instead of closing, so each step decides where back leads.
        children.accept(new Button((screen.f_96543_ - 100) / 2, screen.f_96544_ - 40, 100, 20, new TranslatableComponent("step.base.back"), b -> onClose(screen)));
    }

    public void render(BHOrderScreen screen, Font font, PoseStack ms, int mouseX, int mouseY, float partialTicks) {

    }

    public void renderLast(BHOrderScreen screen, Font font, PoseStack ms, int mouseX, int mouseY, float partialTicks) {
        // The title is drawn at y 20 and centred horizontally.
        font.m_92889_(ms, title, (screen.f_96543_ - font.m_92852_(title)) / 2f, 20, 0xffffff);
    }

    public abstract void onClose(BHOrderScreen screen);
}
