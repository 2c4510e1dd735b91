// Stand-in for Minecraft's PoseStack: a stack of 2D transforms for drawing.
package com.mojang.blaze3d.vertex;

import java.awt.geom.AffineTransform;
import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<AffineTransform> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new AffineTransform());
    }

    public AffineTransform last() {
        return poses.peek();
    }

    public void m_85836_() {
        poses.push(new AffineTransform(poses.peek()));
    }

    public void m_85849_() {
        poses.pop();
    }

    /**
     * The z argument is ignored in this stub, whereas Minecraft's PoseStack also translates along
     * z.
     */
    public void m_252880_(float x, float y, float z) {
        poses.peek().translate(x, y);
    }

    public void m_85841_(float x, float y, float z) {
        poses.peek().scale(x, y);
    }
}
