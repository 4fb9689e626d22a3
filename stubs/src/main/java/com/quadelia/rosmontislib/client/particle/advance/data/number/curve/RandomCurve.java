// Stand-in for rosmontislib's random curve (not the real class): a value over life between two curves.
package com.quadelia.rosmontislib.client.particle.advance.data.number.curve;

import com.quadelia.rosmontislib.client.particle.advance.data.number.NumberFunction;

public class RandomCurve implements NumberFunction {
    private final Curve lower;
    private final Curve upper;

    public RandomCurve(Curve lower, Curve upper) {
        this.lower = lower;
        this.upper = upper;
    }
}
