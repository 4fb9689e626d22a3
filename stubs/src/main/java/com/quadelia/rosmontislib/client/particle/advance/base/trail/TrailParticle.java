// Stand-in for rosmontislib's TrailParticle (not the real class): a particle system that draws a trail behind the point its effect moves.
package com.quadelia.rosmontislib.client.particle.advance.base.trail;

import com.quadelia.rosmontislib.client.particle.advance.AdvancedRLParticleBase;

public abstract class TrailParticle extends AdvancedRLParticleBase {
    public final TrailConfig config;

    public enum UVMode { Stretch }

    protected TrailParticle(TrailConfig config) {
        super(config);
        this.config = config;
    }
}
