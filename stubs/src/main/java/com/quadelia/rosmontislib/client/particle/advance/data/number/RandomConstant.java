// Stand-in for rosmontislib's RandomConstant (not the real class): a value between a and b, or one of the two when isRandomRange is false.
package com.quadelia.rosmontislib.client.particle.advance.data.number;

public class RandomConstant implements NumberFunction {
    private final double a;
    private final double b;
    private final boolean isRandomRange;

    public RandomConstant(double a, double b, boolean isRandomRange) {
        this.a = a;
        this.b = b;
        this.isRandomRange = isRandomRange;
    }
}
