package com.quadelia.torchesbecomesunlight.server.util;

public class MathUtils {
    /**
     * Maps any angle in degrees into [-180, 180): 270 becomes -90 and -190 becomes 170.
     */
    public static double wrapDegrees(double degrees) {
        degrees %= 360.0;
        if (degrees >= 180.0) degrees -= 360.0;
        if (degrees < -180.0) degrees += 360.0;
        return degrees;
    }
}
