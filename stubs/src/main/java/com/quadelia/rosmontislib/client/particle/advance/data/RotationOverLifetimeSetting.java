// Stand-in for rosmontislib's rotation-over-lifetime setting (not the real class): roll, pitch and yaw over life, as given.
package com.quadelia.rosmontislib.client.particle.advance.data;

import com.quadelia.rosmontislib.client.particle.advance.data.number.NumberFunction;

public class RotationOverLifetimeSetting extends ToggleGroup {
    private NumberFunction roll = NumberFunction.constant(0);
    private NumberFunction pitch = NumberFunction.constant(0);
    private NumberFunction yaw = NumberFunction.constant(0);

    public void setRoll(NumberFunction roll) {
        this.roll = roll;
    }

    public void setPitch(NumberFunction pitch) {
        this.pitch = pitch;
    }

    public void setYaw(NumberFunction yaw) {
        this.yaw = yaw;
    }
}
