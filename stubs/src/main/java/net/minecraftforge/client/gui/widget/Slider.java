// Stand-in for Forge's Slider: a click sets the value from its x position and tells the ISlider.
package net.minecraftforge.client.gui.widget;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextComponent;

public class Slider extends Button {
    private final Component prefix, suffix;
    private final double min, max;
    private double value;
    private final boolean drawString;
    private final ISlider parent;

    public Slider(int x, int y, int width, int height, Component prefix, Component suffix, double min, double max, double current, boolean showDecimal, boolean drawString, OnPress handler, ISlider parent) {
        super(x, y, width, height, prefix, handler);
        this.prefix = prefix;
        this.suffix = suffix;
        this.min = min;
        this.max = max;
        this.value = current;
        this.drawString = drawString;
        this.parent = parent;
        updateText();
    }

    public int getValueInt() {
        return (int) Math.round(value);
    }

    private void updateText() {
        // Always a whole number here; Forge's slider shows decimals when showDecimal is set, an
        // argument this stub ignores.
        m_93666_(new TextComponent(drawString ? prefix.getString() + getValueInt() + suffix.getString() : ""));
    }

    @Override
    protected void onClick(double mouseX, double mouseY) {
        // Only clicks move the value here; Forge's slider also follows mouse drags.
        value = min + (max - min) * Math.min(1, Math.max(0, (mouseX - (f_93620_ + 4)) / (width - 8)));
        updateText();
        if (parent != null) {
            parent.onChangeSliderValue(this);
        }
    }

    public interface ISlider {
        void onChangeSliderValue(Slider slider);
    }
}
