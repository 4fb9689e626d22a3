// Stand-in for Minecraft's Mth (not the real class): the math helpers the game's code uses.
package net.minecraft.util;

public class Mth {
    public static float m_14177_(float degrees) { // wrapDegrees
        float wrapped = degrees % 360.0F;
        if (wrapped >= 180.0F) {
            wrapped -= 360.0F;
        }
        if (wrapped < -180.0F) {
            wrapped += 360.0F;
        }
        return wrapped;
    }

    public static float m_14179_(float delta, float start, float end) { return start + delta * (end - start); } // lerp
    public static float m_14036_(float value, float min, float max) { return value < min ? min : Math.min(value, max); } // clamp

    public static int m_14107_(double value) { return (int) Math.floor(value); } // floor
    public static float m_14116_(float value) { return (float) Math.sqrt(value); } // sqrt

    public static double m_14136_(double y, double x) { return Math.atan2(y, x); } // atan2

    /** Turns from current toward target by at most maxStep degrees. */
    public static float m_14148_(float current, float target, float maxStep) { // rotLerp-like approachDegrees
        float delta = Math.max(-maxStep, Math.min(maxStep, m_14177_(target - current)));
        return current + delta;
    }
}
