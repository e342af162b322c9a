// Stand-in for Minecraft's AbstractWidget: bounds, an active state and a message; drawing prints them.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget implements GuiEventListener, Widget, NarratableEntry {
    public int f_93620_, f_93621_;
    protected final int width, height;
    public boolean f_93623_ = true;
    private Component message;

    public AbstractWidget(int x, int y, int width, int height, Component message) {
        this.f_93620_ = x;
        this.f_93621_ = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public int m_5711_() {
        return width;
    }

    public void m_93666_(Component message) {
        this.message = message;
    }

    protected String text() {
        return message.getString();
    }

    protected abstract void onClick(double mouseX, double mouseY);

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Any mouse button clicks here, silently; Minecraft's widgets click only for the left
        // button (0), only while visible, and play the click sound.
        if (!f_93623_ || mouseX < f_93620_ || mouseY < f_93621_ || mouseX >= f_93620_ + width || mouseY >= f_93621_ + height) {
            return false;
        }
        onClick(mouseX, mouseY);
        return true;
    }

    @Override
    public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTick) {
        System.out.println(getClass().getSimpleName() + " '" + text() + "' at " + f_93620_ + "," + f_93621_ + " " + width + "x" + height + (f_93623_ ? "" : " inactive"));
    }
}
