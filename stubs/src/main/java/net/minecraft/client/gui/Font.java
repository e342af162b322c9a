// Stand-in for Minecraft's Font: fixed-width text; each draw prints the text and where it lands.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.network.chat.Component;

public class Font {
    public final int f_92713_ = 9;

    public int m_92895_(String text) {
        return text.length() * 6;
    }

    public int m_92852_(Component text) {
        return m_92895_(text.getString());
    }

    public void m_92883_(PoseStack ms, String text, float x, float y, int colour) {
        System.out.println("text '" + text + "' at " + Math.round(x * ms.scale()) + "," + Math.round(y * ms.scale()));
    }

    public void m_92889_(PoseStack ms, Component text, float x, float y, int colour) {
        m_92883_(ms, text.getString(), x, y, colour);
    }
}
