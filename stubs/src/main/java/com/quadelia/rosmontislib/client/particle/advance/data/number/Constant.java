// Stand-in for rosmontislib's constant number (not the real class): one fixed value.
package com.quadelia.rosmontislib.client.particle.advance.data.number;

public class Constant implements NumberFunction {
    private final double number;

    public Constant(double number) {
        this.number = number;
    }

    public double getNumber() { return number; }
}
