package com.quadelia.torchesbecomesunlight.client.render.model.tools;

import org.joml.Quaternionf;

public class MathUtils {
    /**
     * The rotation about X, then Y, then Z, in degrees or else radians. For example (0, 90, 0,
     * true) turns +X to -Z.
     */
    public static Quaternionf quatFromRotationXYZ(float x, float y, float z, boolean degrees) {
        if (degrees) {
            x = (float) Math.toRadians(x);
            y = (float) Math.toRadians(y);
            z = (float) Math.toRadians(z);
        }
        return new Quaternionf().rotationZ(z).rotateY(y).rotateX(x);
    }
}
