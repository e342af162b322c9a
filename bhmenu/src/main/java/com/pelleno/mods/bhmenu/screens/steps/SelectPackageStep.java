/*
 * Lets the user pick a hosting plan with a slider, then builds an order link. The plans come from
 * the left or right half of ApiData.PLANS, depending on orderData.isPremium. The slider starts at
 * the first plan with enough RAM for the chosen jar and player count. Moving the slider writes
 * packageIndex, and render reads the plan at that index on every call. Ordering stores the plan id
 * in orderData, logs the link and passes it to Util.m_137581_().m_137646_, then hands the screen's
 * parent to m_91152_.
 */
package com.pelleno.mods.bhmenu.screens.steps;

import com.pelleno.mods.bhmenu.Config;
import com.pelleno.mods.bhmenu.ModRef;
import com.pelleno.mods.bhmenu.bhdata.OrderData;
import com.pelleno.mods.bhmenu.bhdata.api.ApiData;
import com.pelleno.mods.bhmenu.bhdata.api.PlanService;
import com.pelleno.mods.bhmenu.screens.BHOrderScreen;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.function.Consumer;

import net.minecraft.Util;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;
import net.minecraft.network.chat.TranslatableComponent;
import net.minecraft.util.Mth;
import net.minecraftforge.client.gui.widget.Slider;

public class SelectPackageStep extends ProcessStep {
    private Slider slider;
    private final PlanService planService;
    /**
     * This is an index into planService.plans; the slider's range of 0 to size − 1 keeps it inside
     * the list.
     */
    private int packageIndex;

    private final Component perfectPlan = new TranslatableComponent("step.select_package.plan");
    private final Component moveSlider = new TranslatableComponent("step.select_package.slider");

    public SelectPackageStep(OrderData orderData) {
        super(orderData);
        this.planService = orderData.isPremium ? ApiData.PLANS.getLeft() : ApiData.PLANS.getRight();
        // This needs the jar and player count set by earlier steps, because the RAM lookup uses
        // orderData.getJarId() and orderData.playerCount.
        packageIndex = getPackagePlanIndexFromRecommendations();
    }

    @Override
    public void init(BHOrderScreen screen, Consumer<GuiEventListener> children) {
        super.init(screen, children);
        // The clamp keeps the slider between 120 pixels from the top and 50 from the bottom. For
        // example, a height of 200 gives 90, which is raised to 120.
        int y = Mth.m_14045_(screen.f_96544_ / 2 - 10, 120, screen.f_96544_ - 50);
        slider = new Slider(screen.f_96543_ / 2 - 100, y, 200, 20, new TextComponent(""), new TextComponent(""), 0, planService.plans.size() - 1, packageIndex, false, false, button -> {
        }, slider -> packageIndex = slider.getValueInt());
        children.accept(new Button(screen.f_96543_ / 2 - 50, y + 30, 100, 20, new TranslatableComponent("step.select_package.order_plan"), button -> {
            // packageId must be set before openOrderUrl runs, because the link is built from it.
            orderData.packageId = getCurrentPlan().id;
            openOrderUrl();
            screen.getMinecraft().m_91152_(screen.parent);
        }));

        children.accept(slider);
    }

    @Override
    public void render(BHOrderScreen screen, Font font, PoseStack ms, int mouseX, int mouseY, float partialTicks) {
        PlanService.PackagePlan currentPlan = getCurrentPlan();

        font.m_92889_(ms, perfectPlan, (screen.f_96543_ - font.m_92852_(perfectPlan)) / 2f, slider.f_93621_ - 77, 0xFFFFFF);

        String plan = currentPlan.name;
        font.m_92883_(ms, plan, (screen.f_96543_ - font.m_92895_(plan)) / 2f, slider.f_93621_ - 50, 0xFFFFFF);

        // The price is passed as an argument to the translation key, so the localised string
        // decides how it is written.
        Component price = new TranslatableComponent("step.select_package.price", currentPlan.price);
        font.m_92889_(ms, price, (screen.f_96543_ - font.m_92852_(price)) / 2f, slider.f_93621_ - 40, 0xFFFFFF);

        font.m_92889_(ms, moveSlider, (screen.f_96543_ - font.m_92852_(moveSlider)) / 2f, slider.f_93621_ - 15, 0xFFFFFF);
    }

    private void openOrderUrl() {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append("https://orders.example/modredirect.php?pid=");
        urlBuilder.append(orderData.packageId);
        urlBuilder.append("&configoption[");
        // The number inside the brackets depends on orderData.isPremium, and the jar id is the
        // value assigned to it.
        urlBuilder.append(orderData.isPremium ? 29 : 32);
        urlBuilder.append("]=");
        urlBuilder.append(orderData.getJarId());
        urlBuilder.append("&source=mod");

        String partnerId = Config.partnerId.get();
        // The aid parameter is added only when a partner id is configured; an empty setting leaves
        // it out.
        if (!partnerId.isEmpty()) {
            urlBuilder.append("&aid=");
            urlBuilder.append(partnerId);
        }

        ModRef.LOGGER.info("Setting up order link " + urlBuilder);

        Util.m_137581_().m_137646_(urlBuilder.toString());
    }

    private PlanService.PackagePlan getCurrentPlan() {
        return planService.plans.get(packageIndex);
    }

    // Picks the first plan with at least the recommended RAM (in GB), falling back to the first plan
    private int getPackagePlanIndexFromRecommendations() {
        // For example, with a recommendation of 4 and plans of 2048, 4096 and 8192: 2048 / 1024 =
        // 2 fails and 4096 / 1024 = 4 passes, so the index is 1. Integer division rounds down, so
        // 3584 counts as 3.
        int recommendedRam = ApiData.RAM_RECOMMENDATIONS.get(orderData.getJarId()).getRamForPlayers(orderData.playerCount);
        int planIndex = 0;
        boolean planFound = false;
        for (PlanService.PackagePlan plan : planService.plans) {
            if (plan.ram / 1024 >= recommendedRam) {
                planFound = true;
                break;
            }
            planIndex++;
        }

        // If no plan is large enough, the loop leaves planIndex equal to the list size, which is
        // out of range, so it is reset to the first plan.
        if (!planFound) {
            planIndex = 0;
        }
        return planIndex;
    }

    @Override
    public void onClose(BHOrderScreen screen) {
        // Back goes to SelectPlanTypeStep with the same OrderData. packageIndex is not kept,
        // because a new step computes it again from the recommendation.
        screen.setStep(new SelectPlanTypeStep(orderData));
    }
}
