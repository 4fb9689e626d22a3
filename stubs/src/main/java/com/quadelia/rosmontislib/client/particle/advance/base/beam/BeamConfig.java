// Stand-in for rosmontislib's beam config (not the real class): a beam's settings, each storing what it is given.
package com.quadelia.rosmontislib.client.particle.advance.base.beam;

import com.quadelia.rosmontislib.client.particle.advance.base.ParticleSystemConfig;
import com.quadelia.rosmontislib.client.particle.advance.data.number.NumberFunction;
import org.joml.Vector3f;

public class BeamConfig extends ParticleSystemConfig {
    private Vector3f end = new Vector3f(0, 0, 1);
    private NumberFunction width = NumberFunction.constant(0.2);

    /** The beam's far end, relative to its emit point. */
    public void setEnd(Vector3f end) {
        this.end = end;
    }

    public void setWidth(NumberFunction width) {
        this.width = width;
    }
}
