/*
 * Shows a waiting page while a CompletableFuture supplied by the caller runs, and a failure line
 * if the future ends exceptionally. render polls the task's state on every call rather than being
 * notified, so the display changes as soon as the future does. Nothing here moves the flow on when
 * the task succeeds. Closing cancels a task that is still running, then hands the screen's parent
 * to the client's m_91152_.
 */
package com.pelleno.mods.bhmenu.screens.steps;

import com.pelleno.mods.bhmenu.bhdata.OrderData;
import com.pelleno.mods.bhmenu.screens.BHOrderScreen;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import net.minecraft.Util;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TranslatableComponent;

public class LoadPlansStep extends ProcessStep {
    private final Component loadingPlans = new TranslatableComponent("step.loading_plans.loading");
    private final Component failedToLoadPlans = new TranslatableComponent("step.loading_plans.failed");

    /**
     * The future is created elsewhere; this step only reads its state and may cancel it.
     */
    private CompletableFuture<Void> task;

    public LoadPlansStep(CompletableFuture<Void> task, OrderData orderData) {
        super(orderData);
        this.task = task;
    }

    @Override
    public void init(BHOrderScreen screen, Consumer<GuiEventListener> children) {
        super.init(screen, children);
    }

    @Override
    public void render(BHOrderScreen screen, Font font, PoseStack ms, int mouseX, int mouseY, float partialTicks) {
        // There are three outcomes: still running draws the loading text and spinner, ended
        // exceptionally draws the failure line, and normal completion draws nothing from this
        // method.
        if (!task.isDone()) {
            font.m_92889_(ms, loadingPlans, screen.f_96543_ / 2 - font.m_92852_(loadingPlans) / 2, screen.f_96544_ / 2f - 25, 0xffffff);

            // Loading animation, advancing one frame every 300 ms
            String spinner;
            // For example, at 900 ms the index is 900 / 300 = 3, and 3 % 4 = 3, which gives "o O
            // o". Cases 1 and 3 share a frame, so the large O moves left to right and then back.
            switch ((int) (Util.m_137550_() / 300L % 4L)) {
                case 0:
                default:
                    spinner = "O o o";
                    break;
                case 1:
                case 3:
                    spinner = "o O o";
                    break;
                case 2:
                    spinner = "o o O";
                    break;
            }

            font.m_92883_(ms, spinner, screen.f_96543_ / 2 - font.m_92895_(spinner) / 2, screen.f_96544_ / 2f - 10, 0xffffff);
        } else if (task.isCompletedExceptionally()) {
            font.m_92889_(ms, failedToLoadPlans, screen.f_96543_ / 2 - font.m_92852_(failedToLoadPlans) / 2, screen.f_96544_ / 2f - 25, 0xffffff);
        }
    }

    @Override
    public void onClose(BHOrderScreen screen) {
        if (!task.isDone()) {
            // Cancelling makes anything chained to the future see a cancellation instead of a
            // later normal result.
            task.cancel(true);
        }
        screen.getMinecraft().m_91152_(screen.parent);
    }
}
