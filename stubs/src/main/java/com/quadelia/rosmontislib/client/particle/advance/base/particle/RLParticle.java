// Stand-in for rosmontislib's RLParticle (not the real class): a particle emitter set up through its config.
package com.quadelia.rosmontislib.client.particle.advance.base.particle;

import com.quadelia.rosmontislib.client.particle.advance.AdvancedRLParticleBase;
import net.minecraft.world.level.Level;

public class RLParticle extends AdvancedRLParticleBase {
    public final RLParticleConfig config;

    public RLParticle(Level level) {
        this(new RLParticleConfig());
    }

    private RLParticle(RLParticleConfig config) {
        super(config);
        this.config = config;
    }
}
