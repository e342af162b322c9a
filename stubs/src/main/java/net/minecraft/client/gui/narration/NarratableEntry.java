// Stand-in for Minecraft's NarratableEntry: nothing is narrated.
package net.minecraft.client.gui.narration;

public interface NarratableEntry {
    default NarrationPriority m_142684_() {
        return NarrationPriority.NONE;
    }

    default void m_142291_(NarrationElementOutput output) {
    }

    enum NarrationPriority {
        NONE
    }
}
