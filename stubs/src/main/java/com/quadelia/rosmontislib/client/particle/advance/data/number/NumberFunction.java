// Stand-in for rosmontislib's NumberFunction (not the real interface): a value a setting takes, constant or varying over a particle's life.
package com.quadelia.rosmontislib.client.particle.advance.data.number;

public interface NumberFunction {
    static NumberFunction constant(double number) {
        return new Constant(number);
    }

    /** A constant ARGB colour. */
    static NumberFunction color(int argb) {
        return new Constant(argb);
    }
}
