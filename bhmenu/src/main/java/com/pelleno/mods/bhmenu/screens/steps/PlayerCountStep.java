/*
 * Asks how many players the server should hold, stores the answer in the shared OrderData and
 * picks the next step. A slider running from 0 to 100 writes its value into orderData.playerCount
 * on every change. The Next button goes to a recommended-pack step or to the full pack list,
 * depending on whether Config returns a recommendation. Back leaves the flow by handing the
 * screen's parent to m_91152_.
 */
package com.pelleno.mods.bhmenu.screens.steps;

import com.pelleno.mods.bhmenu.Config;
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
import net.minecraftforge.client.gui.widget.Slider;

public class PlayerCountStep extends ProcessStep {
    private final Component question = new TranslatableComponent("step.player_count.question");

    public PlayerCountStep(OrderData data){
        super(data);
    }

    @Override
    public void init(BHOrderScreen screen, Consumer<GuiEventListener> children) {
        super.init(screen, children);
        // The slider starts at orderData.playerCount, so coming back to this step restores the
        // earlier choice. The first callback does nothing; the second runs on each value change.
        children.accept(new Slider((screen.f_96543_ - 250) / 2, screen.f_96544_ / 2 - 30, 250, 20, new TextComponent(""), new TextComponent(""), 0, 100, orderData.playerCount, false, true, s -> {
        }, s -> {
            int val = s.getValueInt();
            String stringVal;
            // Only the top value, 100, is shown as "99+", while 42 shows "42". The stored count is
            // still the raw 100.
            if (val > 99) {
                stringVal = "99+";
            } else {
                stringVal = String.valueOf(val);
            }
            s.m_93666_(new TextComponent(stringVal));
            orderData.playerCount = val;
        }));

        children.accept(new Button(screen.f_96543_ / 2 - 50, screen.f_96544_ / 2 + 10, 100, 20, new TranslatableComponent("step.player_count.next"), button -> {
            // A null recommendation sends the user to the full list; otherwise the recommended
            // pack is offered first. Both steps receive the same OrderData.
            JarGroupData.JarData recommendedJar = Config.getRecommendedJarData();
            if (recommendedJar == null) {
                screen.setStep(new SelectJarStep(orderData));
            } else {
                screen.setStep(new RecommendJarStep(recommendedJar, orderData));
            }
        }));
    }

    @Override
    public void render(BHOrderScreen screen, Font font, PoseStack ms, int mouseX, int mouseY, float partialTicks) {
        // The question is centred 50 pixels above the vertical middle, above the slider at middle
        // − 30.
        font.m_92889_(ms, question, (screen.f_96543_ - font.m_92852_(question)) / 2f, screen.f_96544_ / 2f - 50, 0xffffff);
    }

    @Override
    public void onClose(BHOrderScreen screen) {
        screen.getMinecraft().m_91152_(screen.parent);
    }
}
