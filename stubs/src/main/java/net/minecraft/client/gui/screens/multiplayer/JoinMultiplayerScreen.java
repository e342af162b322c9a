// Stand-in for Minecraft's multiplayer screen: the list of saved servers.
package net.minecraft.client.gui.screens.multiplayer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ServerList;
import net.minecraft.network.chat.TranslatableComponent;

public class JoinMultiplayerScreen extends Screen {
    protected ServerSelectionList f_99673_;
    private final Screen lastScreen;
    private ServerList servers;

    public JoinMultiplayerScreen(Screen lastScreen) {
        super(new TranslatableComponent("multiplayer.title"));
        this.lastScreen = lastScreen;
    }

    @Override
    protected void m_7856_() {
        // Rebuilt on every init here; Minecraft builds the servers and list once, later only
        // resizes the list, and also adds its buttons.
        servers = new ServerList();
        f_99673_ = new ServerSelectionList(this, f_96541_, f_96543_, f_96544_, 32, f_96544_ - 64, 36);
        f_99673_.m_99797_(servers);
        m_7787_(f_99673_);
    }

    public ServerList m_99732_() {
        return servers;
    }

    @Override
    public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTick) {
        m_7333_(ms);
        f_99673_.m_6305_(ms, mouseX, mouseY, partialTick);
        super.m_6305_(ms, mouseX, mouseY, partialTick);
    }

    @Override
    public void m_7379_() {
        f_96541_.m_91152_(lastScreen);
    }
}
