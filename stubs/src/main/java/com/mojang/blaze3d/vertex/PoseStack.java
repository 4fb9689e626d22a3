// Stand-in for Mojang's PoseStack (not the real class): the stack of transforms a renderer is handed; nothing is drawn.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix4f;

public class PoseStack {
    private final Deque<Matrix4f> poseStack = new ArrayDeque<>();

    public PoseStack() {
        poseStack.push(new Matrix4f());
    }

    public void m_85837_(double x, double y, double z) { // translate
        poseStack.peek().translate((float) x, (float) y, (float) z);
    }

    public void m_85841_(float x, float y, float z) { // scale
        poseStack.peek().scale(x, y, z);
    }

    public void m_85836_() { // pushPose
        poseStack.push(new Matrix4f(poseStack.peek()));
    }

    public void m_85849_() { // popPose
        poseStack.pop();
    }
}
