// Stand-in for Minecraft's I18n.
package net.minecraft.client.resources.language;

import net.minecraft.client.Minecraft;

public class I18n {
    public static boolean m_118936_(String key) {
        return Minecraft.getInstance().m_91102_().translate(key) != null;
    }
}
