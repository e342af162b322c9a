// Stand-in for Minecraft's EditBox: a text field that takes typed characters and tells its responder.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;
import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class EditBox extends AbstractWidget {
    private String value = "";
    private Consumer<String> responder;

    public EditBox(Font font, int x, int y, int width, int height, EditBox previous, Component message) {
        super(x, y, width, height, message);
        if (previous != null) {
            value = previous.value;
        }
    }

    public void m_94151_(Consumer<String> responder) {
        this.responder = responder;
    }

    public String m_94155_() {
        return value;
    }

    public void m_94144_(String value) {
        this.value = value;
        if (responder != null) {
            responder.accept(value);
        }
    }

    public void m_94120_() {
    }

    @Override
    public boolean charTyped(char c) {
        // Appends with no filter or limit; Minecraft's EditBox inserts at the cursor, drops
        // disallowed characters and caps the length, 32 by default.
        m_94144_(value + c);
        return true;
    }

    @Override
    protected void onClick(double mouseX, double mouseY) {
    }

    @Override
    protected String text() {
        return value;
    }
}
