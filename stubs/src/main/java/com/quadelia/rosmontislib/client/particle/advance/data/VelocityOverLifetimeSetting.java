// Stand-in for rosmontislib's VelocityOverLifetimeSetting (not the real class): extra and orbital velocity over life, as given.
package com.quadelia.rosmontislib.client.particle.advance.data;

import com.quadelia.rosmontislib.client.particle.advance.data.number.NumberFunction;
import com.quadelia.rosmontislib.client.particle.advance.data.number.NumberFunction3;

public class VelocityOverLifetimeSetting extends ToggleGroup {
    private NumberFunction3 linear = new NumberFunction3(0);
    private OrbitalMode orbitalMode = OrbitalMode.AngularVelocity;
    private NumberFunction3 orbital = new NumberFunction3(0);
    private NumberFunction3 offset = new NumberFunction3(0);
    private NumberFunction speedModifier = NumberFunction.constant(1);

    public enum OrbitalMode { AngularVelocity }

    public void setLinear(NumberFunction3 linear) {
        this.linear = linear;
    }

    public void setOrbitalMode(OrbitalMode orbitalMode) {
        this.orbitalMode = orbitalMode;
    }

    public void setOrbital(NumberFunction3 orbital) {
        this.orbital = orbital;
    }

    public void setOffset(NumberFunction3 offset) {
        this.offset = offset;
    }

    public void setSpeedModifier(NumberFunction speedModifier) {
        this.speedModifier = speedModifier;
    }
}
