// Stand-in for Mojang's shader Uniform (not the real class): holds the values last set on it.
package com.mojang.blaze3d.shaders;

import java.nio.FloatBuffer;
import org.joml.Vector4f;

public class Uniform {
    private final float[] values;

    public Uniform(float[] values) {
        this.values = values;
    }

    public void m_5985_(float value) { // set
        values[0] = value;
    }

    public void m_142558_(Vector4f value) { // set
        set(new float[] {value.x, value.y, value.z, value.w});
    }

    public void set(float[] values) {
        System.arraycopy(values, 0, this.values, 0, Math.min(values.length, this.values.length));
    }

    public FloatBuffer getFloatBuffer() { return FloatBuffer.wrap(values.clone()); }
}
