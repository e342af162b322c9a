// Stand-in for Minecraft's Screen: its widgets, the clicks and characters it passes on, and drawing them.
package net.minecraft.client.gui.screens;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.Widget;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected Minecraft f_96541_;
    protected Font f_96547_;
    public int f_96543_, f_96544_;
    protected final Component title;
    private final List<GuiEventListener> children = new ArrayList<>();
    private final List<Widget> renderables = new ArrayList<>();
    private GuiEventListener focused;

    protected Screen(Component title) {
        this.title = title;
    }

    public void init(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        m_169413_();
        // Forge's events before and after init are not posted here, so no listener can add or
        // remove widgets at that point.
        m_7856_();
    }

    protected void m_7856_() {
    }

    public void m_96624_() {
    }

    public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTick) {
        for (Widget widget : renderables) {
            widget.m_6305_(ms, mouseX, mouseY, partialTick);
        }
    }

    public void m_7333_(PoseStack ms) {
        System.out.println("screen " + getClass().getSimpleName() + " '" + title.getString() + "'");
    }

    public void m_7379_() {
        f_96541_.m_91152_(null);
    }

    protected <T extends GuiEventListener & NarratableEntry> T m_7787_(T listener) {
        children.add(listener);
        return listener;
    }

    protected <T extends GuiEventListener & Widget & NarratableEntry> T m_142416_(T widget) {
        renderables.add(widget);
        return m_7787_(widget);
    }

    protected void m_169411_(GuiEventListener listener) {
        children.remove(listener);
        renderables.remove(listener);
    }

    protected void m_169413_() {
        children.clear();
        renderables.clear();
        focused = null;
    }

    public Minecraft getMinecraft() {
        return f_96541_;
    }

    public boolean m_6375_(double mouseX, double mouseY, int button) {
        for (GuiEventListener child : List.copyOf(children)) {
            if (child.m_6375_(mouseX, mouseY, button)) {
                focused = child;
                return true;
            }
        }
        return false;
    }

    public void charTyped(char c) {
        if (focused != null) {
            focused.charTyped(c);
        }
    }
}
