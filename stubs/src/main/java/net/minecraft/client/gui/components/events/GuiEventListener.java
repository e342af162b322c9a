// Stand-in for Minecraft's GuiEventListener: takes clicks and typed characters.
package net.minecraft.client.gui.components.events;

public interface GuiEventListener {
    default boolean m_6375_(double mouseX, double mouseY, int button) {
        return false;
    }

    default boolean charTyped(char c) {
        return false;
    }
}
