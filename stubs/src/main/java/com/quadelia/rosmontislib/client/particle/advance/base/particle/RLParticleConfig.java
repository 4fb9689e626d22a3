// Stand-in for rosmontislib's RLParticleConfig (not the real class): an emitter's settings, each storing what it is given.
package com.quadelia.rosmontislib.client.particle.advance.base.particle;

import com.quadelia.rosmontislib.client.particle.advance.base.ParticleSystemConfig;
import com.quadelia.rosmontislib.client.particle.advance.data.ColorOverLifetimeSetting;
import com.quadelia.rosmontislib.client.particle.advance.data.EmissionSetting;
import com.quadelia.rosmontislib.client.particle.advance.data.MaterialSetting;
import com.quadelia.rosmontislib.client.particle.advance.data.NoiseSetting;
import com.quadelia.rosmontislib.client.particle.advance.data.PhysicsSetting;
import com.quadelia.rosmontislib.client.particle.advance.data.RotationOverLifetimeSetting;
import com.quadelia.rosmontislib.client.particle.advance.data.ShapeSetting;
import com.quadelia.rosmontislib.client.particle.advance.data.SizeOverLifetimeSetting;
import com.quadelia.rosmontislib.client.particle.advance.data.TrailsSetting;
import com.quadelia.rosmontislib.client.particle.advance.data.UVAnimationSetting;
import com.quadelia.rosmontislib.client.particle.advance.data.VelocityOverLifetimeSetting;
import com.quadelia.rosmontislib.client.particle.advance.data.number.NumberFunction;
import com.quadelia.rosmontislib.client.particle.advance.data.number.NumberFunction3;
import java.util.List;

public class RLParticleConfig extends ParticleSystemConfig {
    public final EmissionSetting emission = new EmissionSetting();
    public final ShapeSetting shape = new ShapeSetting();
    public final SizeOverLifetimeSetting sizeOverLifetime = new SizeOverLifetimeSetting();
    public final ColorOverLifetimeSetting colorOverLifetime = new ColorOverLifetimeSetting();
    public final VelocityOverLifetimeSetting velocityOverLifetime = new VelocityOverLifetimeSetting();
    public final RotationOverLifetimeSetting rotationOverLifetime = new RotationOverLifetimeSetting();
    public final NoiseSetting noise = new NoiseSetting();
    public final PhysicsSetting physics = new PhysicsSetting();
    public final UVAnimationSetting uvAnimation = new UVAnimationSetting();
    public final TrailsSetting trails = new TrailsSetting();
    private NumberFunction startDelay = NumberFunction.constant(0);
    private NumberFunction startLifetime = NumberFunction.constant(100);
    private NumberFunction startSpeed = NumberFunction.constant(1);
    private NumberFunction3 startSize = new NumberFunction3(1);
    private NumberFunction startColor = NumberFunction.color(-1);
    private NumberFunction3 startRotation = new NumberFunction3(0);
    private RotateMode rotateMode = RotateMode.Local;
    private int maxParticles = 2000;
    private boolean parallelUpdate;

    public enum RotateMode { World, Local }

    public EmissionSetting getEmission() { return emission; }

    public ShapeSetting getShape() { return shape; }

    public SizeOverLifetimeSetting getSizeOverLifetime() { return sizeOverLifetime; }

    public ColorOverLifetimeSetting getColorOverLifetime() { return colorOverLifetime; }

    public VelocityOverLifetimeSetting getVelocityOverLifetime() { return velocityOverLifetime; }

    public RotationOverLifetimeSetting getRotationOverLifetime() { return rotationOverLifetime; }

    public PhysicsSetting getPhysics() { return physics; }

    public NumberFunction getStartDelay() { return startDelay; }

    public NumberFunction getStartLifetime() { return startLifetime; }

    public void setStartDelay(NumberFunction startDelay) {
        this.startDelay = startDelay;
    }

    public void setStartLifetime(NumberFunction startLifetime) {
        this.startLifetime = startLifetime;
    }

    public void setStartSpeed(NumberFunction startSpeed) {
        this.startSpeed = startSpeed;
    }

    public NumberFunction3 getStartSize() { return startSize; }

    public void setStartSize(NumberFunction3 startSize) {
        this.startSize = startSize;
    }

    public void setStartColor(NumberFunction startColor) {
        this.startColor = startColor;
    }

    public void setStartRotation(NumberFunction3 startRotation) {
        this.startRotation = startRotation;
    }

    public void setRotateMode(RotateMode rotateMode) {
        this.rotateMode = rotateMode;
    }

    public void setMaxParticles(int maxParticles) {
        this.maxParticles = maxParticles;
    }

    public void setParallelUpdate(boolean parallelUpdate) {
        this.parallelUpdate = parallelUpdate;
    }

    /** The particles' own material, and their trails' while the trails are open. */
    @Override
    public List<MaterialSetting> drawnMaterials() {
        return trails.isOpen() ? List.of(material, trails.config.material) : List.of(material);
    }
}
