/*
 * Scrollable list of JarData entries for the owning SelectJarStep. It stays empty until
 * buildJarList fills it, and each later call refills it. Entries show the jar name centred;
 * clicking one reports it through setSelectedJar and then passes it to m_6987_ here.
 */
package com.pelleno.mods.bhmenu.screens;

import com.pelleno.mods.bhmenu.bhdata.api.JarGroupData;
import com.pelleno.mods.bhmenu.screens.steps.SelectJarStep;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.ObjectSelectionList;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;

public class JarListWidget extends ObjectSelectionList<JarListWidget.JarEntry> {

    private final SelectJarStep parent;
    private List<JarGroupData.JarData> jars;

    public JarListWidget(SelectJarStep parent, Minecraft mc, int width, int height, int top, int bottom) {
        super(mc, width, height, top, bottom, mc.f_91062_.f_92713_ * 2 + 8);
        this.parent = parent;
    }

    @Override
    public int m_5759_() {
        return this.f_93388_;
    }

    @Override
    protected int m_5756_() { //scrollbar
        return this.getLeft() + this.f_93388_ - 6;
    }

    public void buildJarList(List<JarGroupData.JarData> jars) {
        // Holds the previously held entry across m_93516_; a new entry whose JarData is the same
        // object (==, not equals) is passed to m_6987_, the same call a click makes. An equal but
        // distinct object is therefore not reselected, and with no match nothing is.
        JarEntry lastEntry = this.m_93511_();
        this.m_93516_();
        this.jars = jars;
        for (JarGroupData.JarData jar : this.jars) {
            JarEntry newEntry = new JarEntry(this.f_93386_, jar);
            this.m_7085_(newEntry);
            if (lastEntry != null && lastEntry.data == newEntry.data) {
                this.m_6987_(newEntry);
            }
        }
    }

    public class JarEntry extends Entry<JarEntry> {

        private final Minecraft mc;
        public final JarGroupData.JarData data;

        public JarEntry(Minecraft mc, JarGroupData.JarData data) {
            this.mc = mc;
            this.data = data;
        }

        @Override
        public void m_6311_(PoseStack ms, int entry, int top, int left, int width, int unused, int mouseX, int mouseY, boolean hovered, float partialTicks) {
            final Font font = mc.f_91062_;

            float x = left + (width - font.m_92895_(data.name)) / 2.0F;
            // Same centring as the group list, except the name is drawn 2 pixels above the
            // vertical centre.
            float y = top + (f_93387_ - font.f_92713_) / 2.0F;
            font.m_92883_(ms, data.name, x, y - 2, 0xFFFFFF);
        }

        @Override
        public boolean m_6375_(double mouseX, double mouseY, int button) {
            JarListWidget.this.parent.setSelectedJar(this);
            JarListWidget.this.m_6987_(this);
            // As in the group list, returning false leaves the click reported as not handled.
            return false;
        }

        @Override
        public Component m_142172_() { //narratable description
            return new TextComponent(this.data.name);
        }
    }

}
