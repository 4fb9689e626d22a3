// Stand-in for rosmontislib's RLTrailParticle (not the real class): a trail set up through its config.
package com.quadelia.rosmontislib.client.particle.advance.base.trail;

import net.minecraft.world.level.Level;

public class RLTrailParticle extends TrailParticle {
    public RLTrailParticle(Level level) {
        super(new TrailConfig());
    }
}
