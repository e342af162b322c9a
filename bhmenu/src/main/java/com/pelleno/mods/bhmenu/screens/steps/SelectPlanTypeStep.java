/*
 * Builds the order step where the user picks between the two plans held in ApiData.PLANS, the left
 * one shown as premium and the right as budget. init lays out two side-by-side PlanInfoPanel
 * instances with a choose button centred under each, and registers the buttons and panels through
 * the children consumer. render draws the panels, then a 1.5-scaled heading and plan names above
 * them. Either button writes orderData.isPremium and moves the screen on to SelectPackageStep.
 * onClose sends the screen back to SelectJarStep.
 */
package com.pelleno.mods.bhmenu.screens.steps;

import com.pelleno.mods.bhmenu.ModRef;
import com.pelleno.mods.bhmenu.bhdata.OrderData;
import com.pelleno.mods.bhmenu.bhdata.api.ApiData;
import com.pelleno.mods.bhmenu.bhdata.api.PlanService;
import com.pelleno.mods.bhmenu.screens.BHOrderScreen;
import com.pelleno.mods.bhmenu.screens.PlanInfoPanel;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;

public class SelectPlanTypeStep extends ProcessStep {

    private PlanInfoPanel premiumInfoPanel, budgetInfoPanel;
    private final Component choosePlan = new TranslatableComponent("step.select_plan.choose_plan");

    public SelectPlanTypeStep(OrderData orderData) {
        super(orderData);
        // Premium is the default before the user clicks either button.
        orderData.isPremium = true;
    }

    @Override
    public void init(BHOrderScreen screen, Consumer<GuiEventListener> children) {
        super.init(screen, children);

        // Panels span the middle 100 pixels, clamped so the top stays at 74 or lower and the
        // bottom leaves 80 free below. For example, with screen.f_96544_ at 240, y0 = max(74, 70)
        // = 74 and y1 = min(160, 170) = 160, giving a panel height of 86.
        int y0 = Math.max(74, screen.f_96544_ / 2 - 50);
        int y1 = Math.min(screen.f_96544_ - 80, screen.f_96544_ / 2 + 50);

        // Each panel is half the width minus 20, with the left panel starting at 10 and the right
        // at half plus 10. With screen.f_96543_ at 400, the panels cover 10–190 and 210–390.
        premiumInfoPanel = new PlanInfoPanel(screen.getMinecraft(), screen.f_96543_ / 2 - 20, y1 - y0, y0, 10, ApiData.PLANS.getLeft());
        budgetInfoPanel = new PlanInfoPanel(screen.getMinecraft(), screen.f_96543_ / 2 - 20, y1 - y0, y0, screen.f_96543_ / 2 + 10, ApiData.PLANS.getRight());

        // The 120-wide button is centred under its panel, 8 pixels below the panel's bottom.
        children.accept(new Button(
                premiumInfoPanel.getLeft() + (premiumInfoPanel.getWidth() - 120) / 2,
                premiumInfoPanel.getBottom() + 8,
                120,
                20,
                new TranslatableComponent("step.select_plan.choose_premium"),
                button -> {
                    // The same orderData object is handed on, so the next step sees this choice.
                    orderData.isPremium = true;
                    screen.setStep(new SelectPackageStep(orderData));
                })
        );
        children.accept(new Button(
                budgetInfoPanel.getLeft() + (budgetInfoPanel.getWidth() - 120) / 2,
                budgetInfoPanel.getBottom() + 8,
                120,
                20,
                new TranslatableComponent("step.select_plan.choose_budget"),
                button -> {
                    orderData.isPremium = false;
                    screen.setStep(new SelectPackageStep(orderData));
                })
        );

        children.accept(premiumInfoPanel);
        children.accept(budgetInfoPanel);
    }

    @Override
    public void renderLast(BHOrderScreen screen, Font font, PoseStack ms, int mouseX, int mouseY, float partialTicks) {
        super.renderLast(screen, font, ms, mouseX, mouseY, partialTicks);

    }

    @Override
    public void render(BHOrderScreen screen, Font font, PoseStack ms, int mouseX, int mouseY, float partialTicks) {
        premiumInfoPanel.m_6305_(ms, mouseX, mouseY, partialTicks);
        budgetInfoPanel.m_6305_(ms, mouseX, mouseY, partialTicks);
        PlanService premiumPlan = ApiData.PLANS.getLeft();
        PlanService budgetPlan = ApiData.PLANS.getRight();

        Component premiumName = ModRef.getTranslatableOrElse("step.select_plan.premium_name", premiumPlan.name);
        Component budgetName = ModRef.getTranslatableOrElse("step.select_plan.budget_name", budgetPlan.name);

        ms.m_85836_();
        // The text drawing below runs under this factor on all three axes. Positions are therefore
        // computed in screen units and divided by scale.
        float scale = 1.5f;
        ms.m_85841_(scale, scale, scale);
        // A text 100 wide measures 150 once scaled; with screen.f_96543_ at 400, x = (400 − 150) /
        // 2 / 1.5 ≈ 83.3, which lands at 125 on screen.
        float x = (screen.f_96543_ - font.m_92852_(choosePlan) * scale) / 2f / scale;
        // The heading sits 37.5 screen pixels above the panels, and the plan names sit 15 above
        // them.
        float y = (premiumInfoPanel.getTop() - 25f * scale) / scale;
        font.m_92889_(ms, choosePlan, x, y, 0xFFFFFF);

        x = (premiumInfoPanel.getLeft() + ((premiumInfoPanel.getWidth() - font.m_92852_(premiumName) * scale) / 2f)) / scale;
        y = (premiumInfoPanel.getTop() - 10f * scale) / scale;
        font.m_92889_(ms, premiumName, x, y, 0xFFFFFF);

        x = (budgetInfoPanel.getLeft() + ((budgetInfoPanel.getWidth() - font.m_92852_(budgetName) * scale) / 2f)) / scale;
        y = (budgetInfoPanel.getTop() - 10f * scale) / scale;
        font.m_92889_(ms, budgetName, x, y, 0xFFFFFF);
        ms.m_85849_();
    }

    @Override
    public void onClose(BHOrderScreen screen) {
        // Closing returns to the jar step instead of leaving the screen.
        screen.setStep(new SelectJarStep(orderData));
    }
}
