// Stand-in for Minecraft's PoseStack: tracks only the scale, so that printed positions are on the screen's scale.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<Float> scales = new ArrayDeque<>();

    public PoseStack() {
        scales.push(1F);
    }

    public void m_85836_() {
        scales.push(scale());
    }

    public void m_85841_(float x, float y, float z) {
        scales.push(scales.pop() * x);
    }

    public void m_85849_() {
        scales.pop();
    }

    public float scale() {
        return scales.peek();
    }
}
