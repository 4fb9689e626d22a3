// Stand-in for rosmontislib's trails setting (not the real class): a trail behind each particle, with its own trail config.
package com.quadelia.rosmontislib.client.particle.advance.data;

import com.quadelia.rosmontislib.client.particle.advance.base.trail.TrailConfig;
import com.quadelia.rosmontislib.client.particle.advance.data.number.NumberFunction;

public class TrailsSetting extends ToggleGroup {
    public final TrailConfig config = new TrailConfig();
    private float ratio = 1;
    private NumberFunction lifetime = NumberFunction.constant(1);
    private boolean dieWithParticles;
    private boolean sizeAffectsWidth = true;
    private boolean sizeAffectsLifetime;
    private boolean inheritParticleColor = true;
    private NumberFunction colorOverLifetime = NumberFunction.color(-1);

    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public NumberFunction getLifetime() { return lifetime; }

    public void setLifetime(NumberFunction lifetime) {
        this.lifetime = lifetime;
    }

    public void setDieWithParticles(boolean dieWithParticles) {
        this.dieWithParticles = dieWithParticles;
    }

    public void setSizeAffectsWidth(boolean sizeAffectsWidth) {
        this.sizeAffectsWidth = sizeAffectsWidth;
    }

    public void setSizeAffectsLifetime(boolean sizeAffectsLifetime) {
        this.sizeAffectsLifetime = sizeAffectsLifetime;
    }

    public void setInheritParticleColor(boolean inheritParticleColor) {
        this.inheritParticleColor = inheritParticleColor;
    }

    public void setColorOverLifetime(NumberFunction colorOverLifetime) {
        this.colorOverLifetime = colorOverLifetime;
    }
}
