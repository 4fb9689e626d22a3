// Stand-in for rosmontislib's RLBeamParticle (not the real class): a beam from its emit point to the config's end.
package com.quadelia.rosmontislib.client.particle.advance.base.beam;

import com.quadelia.rosmontislib.client.particle.advance.AdvancedRLParticleBase;
import net.minecraft.world.level.Level;

public class RLBeamParticle extends AdvancedRLParticleBase {
    private final BeamConfig config;

    public RLBeamParticle(Level level) {
        this(new BeamConfig());
    }

    private RLBeamParticle(BeamConfig config) {
        super(config);
        this.config = config;
    }

    public BeamConfig getConfig() { return config; }
}
