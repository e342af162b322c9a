// Stand-in for Minecraft's TranslatableComponent: the key's text in the game's language, or the key itself.
package net.minecraft.network.chat;

import net.minecraft.client.Minecraft;

public class TranslatableComponent implements Component {
    private final String key;
    private final Object[] args;

    public TranslatableComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    @Override
    public String getString() {
        String text = Minecraft.getInstance().m_91102_().translate(key);
        return text == null ? key : String.format(text, args);
    }
}
