// Stand-in for rosmontislib's GradientColor (not the real class): alpha, red, green and blue keys over 0 to 1.
package com.quadelia.rosmontislib.client.utils;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.phys.Vec2;

/** Each channel is a list of (position, value) keys, values from 0 to 1. */
public class GradientColor {
    private final List<Vec2> alpha;
    private final List<Vec2> red;
    private final List<Vec2> green;
    private final List<Vec2> blue;

    public GradientColor(List<Vec2> alpha, List<Vec2> red, List<Vec2> green, List<Vec2> blue) {
        this.alpha = alpha;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    /** ARGB colours at the given positions. */
    public GradientColor(float[] positions, int[] colors) {
        this(new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        for (int i = 0; i < colors.length; i++) {
            alpha.add(new Vec2(positions[i], (colors[i] >>> 24) / 255f));
            red.add(new Vec2(positions[i], (colors[i] >> 16 & 0xFF) / 255f));
            green.add(new Vec2(positions[i], (colors[i] >> 8 & 0xFF) / 255f));
            blue.add(new Vec2(positions[i], (colors[i] & 0xFF) / 255f));
        }
    }

    /** ARGB colours spread evenly from 0 to 1. */
    public GradientColor(int[] colors) {
        this(evenPositions(colors.length), colors);
    }

    private static float[] evenPositions(int count) {
        float[] positions = new float[count];
        for (int i = 1; i < count; i++) {
            positions[i] = i / (float) (count - 1);
        }
        return positions;
    }
}
