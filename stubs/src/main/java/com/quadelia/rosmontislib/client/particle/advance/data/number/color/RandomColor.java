// Stand-in for rosmontislib's RandomColor (not the real class): a colour picked between two ARGB ends.
package com.quadelia.rosmontislib.client.particle.advance.data.number.color;

import com.quadelia.rosmontislib.client.particle.advance.data.number.NumberFunction;

public class RandomColor implements NumberFunction {
    private final int a;
    private final int b;

    public RandomColor(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
