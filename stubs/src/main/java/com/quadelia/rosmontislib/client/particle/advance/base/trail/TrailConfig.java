// Stand-in for rosmontislib's trail config (not the real class): a trail's settings, each storing what it is given.
package com.quadelia.rosmontislib.client.particle.advance.base.trail;

import com.quadelia.rosmontislib.client.particle.advance.base.ParticleSystemConfig;
import com.quadelia.rosmontislib.client.particle.advance.data.number.NumberFunction;

public class TrailConfig extends ParticleSystemConfig {
    private int startDelay;
    private int time = 20;
    private float minVertexDistance = 0.05f;
    private TrailParticle.UVMode uvMode = TrailParticle.UVMode.Stretch;
    private NumberFunction widthOverTrail = NumberFunction.constant(1);
    private NumberFunction colorOverTrail = NumberFunction.color(-1);
    private boolean smoothInterpolation = true;

    public void setStartDelay(int startDelay) {
        this.startDelay = startDelay;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setMinVertexDistance(float minVertexDistance) {
        this.minVertexDistance = minVertexDistance;
    }

    public void setUvMode(TrailParticle.UVMode uvMode) {
        this.uvMode = uvMode;
    }

    public NumberFunction getWidthOverTrail() { return widthOverTrail; }

    public void setWidthOverTrail(NumberFunction widthOverTrail) {
        this.widthOverTrail = widthOverTrail;
    }

    public void setColorOverTrail(NumberFunction colorOverTrail) {
        this.colorOverTrail = colorOverTrail;
    }

    public void setSmoothInterpolation(boolean smoothInterpolation) {
        this.smoothInterpolation = smoothInterpolation;
    }
}
