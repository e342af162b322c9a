// Stand-in for Minecraft's GameRenderer: there are no shaders.
package net.minecraft.client.renderer;

public class GameRenderer {
    public static Object m_172817_() {
        return null;
    }
}
