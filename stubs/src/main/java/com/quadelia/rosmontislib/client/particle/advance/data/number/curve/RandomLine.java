// Stand-in for rosmontislib's RandomLine (not the real class): a value over life between two lines over the same x points.
package com.quadelia.rosmontislib.client.particle.advance.data.number.curve;

import com.quadelia.rosmontislib.client.particle.advance.data.number.NumberFunction;

public class RandomLine implements NumberFunction {
    private final float[] x;
    private final float[] lower;
    private final float[] upper;

    public RandomLine(float[] x, float[] lower, float[] upper) {
        this.x = x;
        this.lower = lower;
        this.upper = upper;
    }
}
