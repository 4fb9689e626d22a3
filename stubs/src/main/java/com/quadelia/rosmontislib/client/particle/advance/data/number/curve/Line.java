// Stand-in for rosmontislib's Line (not the real class): a value over life joining the points (x[i], y[i]) by straight lines.
package com.quadelia.rosmontislib.client.particle.advance.data.number.curve;

import com.quadelia.rosmontislib.client.particle.advance.data.number.NumberFunction;

public class Line implements NumberFunction {
    private final float[] x;
    private final float[] y;

    public Line(float[] x, float[] y) {
        this.x = x;
        this.y = y;
    }
}
