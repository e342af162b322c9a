/*
 * Offers one recommended pack and lets the user accept it or browse the full list. Accepting
 * stores the pack in orderData.jar and moves to plan-type selection. Changing opens SelectJarStep,
 * whose constructor clears orderData.jar. The pack name is made into a text component once, when
 * the step is built. Back returns to the player-count step with the same OrderData.
 */
package com.pelleno.mods.bhmenu.screens.steps;

import com.pelleno.mods.bhmenu.bhdata.OrderData;
import com.pelleno.mods.bhmenu.bhdata.api.JarGroupData;
import com.pelleno.mods.bhmenu.screens.BHOrderScreen;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;

public class RecommendJarStep extends ProcessStep {
    private JarGroupData.JarData recommendedJar;

    private final Component detected = new TranslatableComponent("step.recommended_jar.detected");
    private final Component packName;
    private final Component choice = new TranslatableComponent("step.recommended_jar.choice");

    public RecommendJarStep(JarGroupData.JarData recommendedJar, OrderData orderData) {
        super(orderData);
        this.recommendedJar = recommendedJar;
        // recommendedJar must be non-null here because its name is read at once; PlayerCountStep
        // builds this step only after a null check.
        this.packName = new TextComponent(this.recommendedJar.name);
    }

    @Override
    public void init(BHOrderScreen screen, Consumer<GuiEventListener> children) {
        super.init(screen, children);

        // The two 100-wide buttons sit at centre − 104 and centre + 4, which leaves an 8-pixel gap
        // centred on the middle.
        children.accept(new Button(screen.f_96543_ / 2 - 104, screen.f_96544_ / 2 + 20, 100, 20, new TranslatableComponent("step.recommended_jar.select"), button -> {
            // The jar is written only when the user accepts; showing the recommendation never
            // writes to orderData.
            orderData.jar = recommendedJar;
            screen.setStep(new SelectPlanTypeStep(orderData));
        }));
        children.accept(new Button(screen.f_96543_ / 2 + 4, screen.f_96544_ / 2 + 20, 100, 20, new TranslatableComponent("step.recommended_jar.change"), button -> {
            screen.setStep(new SelectJarStep(orderData));
        }));
    }

    @Override
    public void render(BHOrderScreen screen, Font font, PoseStack ms, int mouseX, int mouseY, float partialTicks) {
        // The three lines are stacked at middle − 70, − 40 and − 10, above the buttons at middle +
        // 20.
        font.m_92889_(ms, detected, (screen.f_96543_ - font.m_92852_(detected)) / 2f, screen.f_96544_ / 2f - 70, 0xFFFFFF);
        font.m_92889_(ms, packName, (screen.f_96543_ - font.m_92852_(packName)) / 2f, screen.f_96544_ / 2f - 40, 0xFFFFFF);
        font.m_92889_(ms, choice, (screen.f_96543_ - font.m_92852_(choice)) / 2f, screen.f_96544_ / 2f - 10, 0xFFFFFF);
    }

    @Override
    public void onClose(BHOrderScreen screen) {
        screen.setStep(new PlayerCountStep(orderData));
    }
}
