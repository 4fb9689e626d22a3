// Stand-in for Mojang's PoseStack (not the real class): the stack of transforms a renderer is handed; nothing is drawn.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
    private final Deque<Pose> poseStack = new ArrayDeque<>();

    public PoseStack() {
        poseStack.push(new Pose(new Matrix4f()));
    }

    public void m_85837_(double x, double y, double z) { // translate
        m_252880_((float) x, (float) y, (float) z);
    }

    public void m_252880_(float x, float y, float z) { // translate
        poseStack.peek().pose.translate(x, y, z);
    }

    public void m_85841_(float x, float y, float z) { // scale
        poseStack.peek().pose.scale(x, y, z);
    }

    public void m_252781_(Quaternionf rotation) { // mulPose
        poseStack.peek().pose.rotate(rotation);
    }

    public void m_85836_() { // pushPose
        poseStack.push(new Pose(new Matrix4f(poseStack.peek().pose)));
    }

    public void m_85849_() { // popPose
        poseStack.pop();
    }

    public Pose m_85850_() { return poseStack.peek(); } // last

    /** True when only the first pose is left, as at the start of a frame. */
    public boolean m_85851_() { return poseStack.size() == 1; } // clear

    public static final class Pose {
        private final Matrix4f pose;

        Pose(Matrix4f pose) {
            this.pose = pose;
        }

        public Matrix4f m_252922_() { return pose; } // pose
    }
}
