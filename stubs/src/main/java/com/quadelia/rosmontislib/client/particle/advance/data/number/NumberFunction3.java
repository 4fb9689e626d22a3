// Stand-in for rosmontislib's NumberFunction3 (not the real class): one number function per axis.
package com.quadelia.rosmontislib.client.particle.advance.data.number;

public class NumberFunction3 {
    public final NumberFunction x;
    public final NumberFunction y;
    public final NumberFunction z;

    public NumberFunction3(NumberFunction x, NumberFunction y, NumberFunction z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public NumberFunction3(NumberFunction all) {
        this(all, all, all);
    }

    public NumberFunction3(double x, double y, double z) {
        this(NumberFunction.constant(x), NumberFunction.constant(y), NumberFunction.constant(z));
    }

    public NumberFunction3(double all) {
        this(all, all, all);
    }
}
