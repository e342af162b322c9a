// Stand-in for Minecraft's ObjectSelectionList (with AbstractSelectionList): entries in rows of itemHeight from the top.
package net.minecraft.client.gui.components;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.narration.NarratableEntry;
import net.minecraft.network.chat.Component;

public abstract class ObjectSelectionList<E extends ObjectSelectionList.Entry<E>> implements GuiEventListener, Widget, NarratableEntry {
    protected final Minecraft f_93386_;
    protected final int f_93387_;
    protected int f_93388_, y0, y1, x0;
    private final List<E> entries = new ArrayList<>();
    private E selected;
    private double scrollAmount;

    public ObjectSelectionList(Minecraft mc, int width, int height, int y0, int y1, int itemHeight) {
        this.f_93386_ = mc;
        this.f_93387_ = itemHeight;
        m_93437_(width, height, y0, y1);
    }

    public void m_93437_(int width, int height, int y0, int y1) {
        this.f_93388_ = width;
        this.y0 = y0;
        this.y1 = y1;
        this.x0 = 0;
    }

    public int m_5759_() {
        return 220;
    }

    protected int m_5756_() {
        return f_93388_ / 2 + 124;
    }

    protected void m_7085_(E entry) {
        entries.add(entry);
    }

    protected void m_93516_() {
        entries.clear();
    }

    public void m_6987_(E entry) {
        selected = entry;
    }

    public E m_93511_() {
        return selected;
    }

    public void m_93410_(double amount) {
        // Stored as given; Minecraft clamps the scroll to between zero and the list's maximum
        // scroll.
        scrollAmount = amount;
    }

    public void m_93507_(int left) {
        x0 = left;
    }

    public int getLeft() {
        return x0;
    }

    public int getTop() {
        return y0;
    }

    public int getWidth() {
        return f_93388_;
    }

    public int getBottom() {
        return y1;
    }

    private int rowLeft() {
        return x0 + f_93388_ / 2 - m_5759_() / 2;
    }

    private int rowTop(int index) {
        // Minecraft's rows start 4 pixels lower, plus any header height; here the first row's top
        // is y0 itself.
        return y0 + index * f_93387_ - (int) scrollAmount;
    }

    private E entryAt(double x, double y) {
        int index = (int) Math.floor((y - y0 + scrollAmount) / f_93387_);
        boolean inside = x >= rowLeft() && x < rowLeft() + m_5759_() && y >= y0 && y < y1;
        return inside && index >= 0 && index < entries.size() ? entries.get(index) : null;
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        E entry = entryAt(mouseX, mouseY);
        return entry != null && entry.m_6375_(mouseX, mouseY, button);
    }

    @Override
    public void m_6305_(PoseStack ms, int mouseX, int mouseY, float partialTick) {
        System.out.println("list at " + x0 + "," + y0 + " " + f_93388_ + "x" + (y1 - y0) + (selected == null ? "" : " selected row " + entries.indexOf(selected)));
        E hovered = entryAt(mouseX, mouseY);
        // Every entry is drawn here, even off the list; Minecraft renders only rows that overlap
        // y0 to y1.
        for (int i = 0; i < entries.size(); i++) {
            E entry = entries.get(i);
            entry.m_6311_(ms, i, rowTop(i), rowLeft(), m_5759_(), f_93387_ - 4, mouseX, mouseY, entry == hovered, partialTick);
        }
    }

    public abstract static class Entry<E extends Entry<E>> implements GuiEventListener {
        public abstract void m_6311_(PoseStack ms, int index, int top, int left, int width, int height, int mouseX, int mouseY, boolean hovered, float partialTick);

        public abstract Component m_142172_();
    }
}
