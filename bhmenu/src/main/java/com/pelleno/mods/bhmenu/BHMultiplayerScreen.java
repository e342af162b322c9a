/*
 * Replaces the list widget built by the inherited setup with a BHServerSelectionList, keeping the
 * rest of the inherited screen setup as it is.
 */
package com.pelleno.mods.bhmenu;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.multiplayer.JoinMultiplayerScreen;

public class BHMultiplayerScreen extends JoinMultiplayerScreen {

    public BHMultiplayerScreen(Screen parent) {
        super(parent);
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // The old list must leave the listeners before the field is overwritten, or two lists
        // would both keep receiving input.
        this.m_169411_(this.f_99673_); //removes server list from listeners
        this.f_99673_ = new BHServerSelectionList(this, this.f_96541_, this.f_96543_, this.f_96544_, 32, this.f_96544_ - 64, 36);
        this.f_99673_.m_99797_(this.m_99732_());
        this.m_7787_(this.f_99673_);
        this.f_99673_.m_93437_(this.f_96543_, this.f_96544_, 32, this.f_96544_ - 64);
    }

}
