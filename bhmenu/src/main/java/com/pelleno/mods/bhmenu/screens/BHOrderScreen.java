/*
 * Runs a multi-step order flow inside one screen: it holds one ProcessStep at a time and hands
 * init, per-tick work, drawing and close handling to it, with one OrderData shared across steps.
 * The first m_96624_ call starts ApiData.reloadData, shows a LoadPlansStep bound to that future,
 * and switches to PlayerCountStep once the future completes without error. setStep clears the
 * screen's children before the new step adds its own through addChild.
 */
package com.pelleno.mods.bhmenu.screens;

import com.pelleno.mods.bhmenu.bhdata.OrderData;
import com.pelleno.mods.bhmenu.bhdata.api.ApiData;
import com.pelleno.mods.bhmenu.screens.steps.LoadPlansStep;
import com.pelleno.mods.bhmenu.screens.steps.PlayerCountStep;
import com.pelleno.mods.bhmenu.screens.steps.ProcessStep;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.concurrent.CompletableFuture;

import net.minecraft.client.gui.components.Widget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.TranslatableComponent;

public class BHOrderScreen extends Screen {

    public final Screen parent;
    private final OrderData orderData = new OrderData();
    private ProcessStep currentStep;
    private CompletableFuture<Void> task;
    private boolean firstTick = true;

    public BHOrderScreen(Screen parent) {
        super(new TranslatableComponent("bhorder.title"));
        this.parent = parent;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        // currentStep is null until the first m_96624_ call, so an earlier call here adds nothing.
        if (this.currentStep != null) {
            this.currentStep.init(this, this::addChild);
        }
    }

    /**
     * Children that are not Widgets go through m_7787_; either way the intersection cast means
     * every child must also implement NarratableEntry, or it throws ClassCastException.
     */
    public void addChild(GuiEventListener child) {
        if (child instanceof Widget) {
            this.m_142416_((GuiEventListener & Widget & NarratableEntry) child);
        } else {
            this.m_7787_((GuiEventListener & NarratableEntry) child);
        }
    }

    @Override
    public void m_96624_() {
        if (firstTick) {
            // On error the callback does nothing, so the LoadPlansStep set below stays current and
            // the flow never moves on.
            this.task = ApiData.reloadData().whenComplete((v, e) -> {
                if (e == null) {
                    this.setStep(new PlayerCountStep(orderData));
                }
            });
            this.setStep(new LoadPlansStep(task, orderData));
            firstTick = false;
        } else if (this.currentStep != null) {
            this.currentStep.tick(this);
        }
    }

    @Override
    public void m_6305_(PoseStack ms, int mouseX, int mouseY, float pTicks) {
        this.m_7333_(ms); //dark background

        // Order matters: the step draws below the children here, and renderLast draws above them
        // after the inherited call.
        if (this.currentStep != null) {
            this.currentStep.render(this, this.f_96547_, ms, mouseX, mouseY, pTicks);
        }

        super.m_6305_(ms, mouseX, mouseY, pTicks); //render widgets on top of background

        if (this.currentStep != null) {
            this.currentStep.renderLast(this, this.f_96547_, ms, mouseX, mouseY, pTicks);
        }
    }

    public void setStep(ProcessStep step) {
        // Clearing first keeps widgets from the previous step off the screen; passing null leaves
        // it empty and makes m_7379_ hand back to the parent.
        this.m_169413_();
        this.currentStep = step;
        if (this.currentStep != null) {
            this.currentStep.init(this, this::addChild);
        }
    }

    @Override
    public void m_7379_() {
        // While a step is active, closing is left entirely to it; the parent is passed to m_91152_
        // only when no step is set.
        if (this.currentStep != null) {
            this.currentStep.onClose(this);
        } else {
            this.f_96541_.m_91152_(this.parent);
        }
    }
}
