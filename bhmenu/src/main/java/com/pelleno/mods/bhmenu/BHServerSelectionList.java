/*
 * Adds an entry to the multiplayer server list that points players to ordering a server. The
 * refill override adds the entry each time the list is rebuilt. The entry draws the configured
 * title and description. Clicking it opens the order screen with the multiplayer screen as the
 * parent to return to.
 */
package com.pelleno.mods.bhmenu;

import com.pelleno.mods.bhmenu.screens.BHOrderScreen;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;
import net.minecraft.client.gui.screens.multiplayer.ServerSelectionList;
import net.minecraft.network.chat.Component;

public class BHServerSelectionList extends ServerSelectionList {

    /**
     * Kept only so the entry can hand it to the order screen as the screen to go back to.
     */
    private final JoinMultiplayerScreen screen;

    public BHServerSelectionList(JoinMultiplayerScreen screen, Minecraft mc, int width, int height, int top, int bottom, int itemHeight) {
        super(screen, mc, width, height, top, bottom, itemHeight);
        this.screen = screen;
    }

    @Override
    protected void m_93516_() {
        // Every refill of the list starts with the order entry, so it stays above the saved servers.
        super.m_93516_();
        this.m_7085_(new OrderEntry());
    }

    public class OrderEntry extends ServerSelectionList.Entry {

        @Override
        public void m_6311_(PoseStack ms, int entry, int top, int left, int width, int unused, int mouseX, int mouseY, boolean hovered, float partialTicks) {
            // Both lines start 35 pixels right of the row's left edge. The description sits 11
            // pixels below the title, grey (0x808080) under white.
            final Font font = f_93386_.f_91062_;
            font.m_92889_(ms, Config.getTitle(), left + 35, top + 1, 0xFFFFFF);
            font.m_92889_(ms, Config.getDescription(), left + 35, top + 12, 0x808080);
        }

        @Override
        public boolean m_6375_(double mouseX, double mouseY, int button) {
            f_93386_.m_91152_(new BHOrderScreen(screen));
            // Returning true reports the click as handled.
            return true;
        }

        @Override
        public Component m_142172_() { //narratable description
            return Config.getTitle();
        }
    }
}
