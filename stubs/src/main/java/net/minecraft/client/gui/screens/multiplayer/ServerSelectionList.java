// Stand-in for Minecraft's server list: a row for each saved server.
package net.minecraft.client.gui.screens.multiplayer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.client.multiplayer.ServerList;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;

public class ServerSelectionList extends ObjectSelectionList<ServerSelectionList.Entry> {

    public ServerSelectionList(JoinMultiplayerScreen screen, Minecraft mc, int width, int height, int y0, int y1, int itemHeight) {
        super(mc, width, height, y0, y1, itemHeight);
    }

    public void m_99797_(ServerList servers) {
        m_93516_();
        for (String name : servers.names) {
            m_7085_(new OnlineServerEntry(name));
        }
    }

    public abstract static class Entry extends ObjectSelectionList.Entry<ServerSelectionList.Entry> {
    }

    private class OnlineServerEntry extends Entry {
        private final String name;

        OnlineServerEntry(String name) {
            this.name = name;
        }

        @Override
        public void m_6311_(PoseStack ms, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean hovered, float partialTick) {
            // Only the name is drawn, where Minecraft puts it; the real entry also draws the
            // server icon, status text and ping.
            f_93386_.f_91062_.m_92883_(ms, name, left + 35, top + 1, 0xFFFFFF);
        }

        @Override
        public Component m_142172_() {
            return new TextComponent(name);
        }
    }
}
