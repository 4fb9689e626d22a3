// Stand-in for rosmontislib's lights setting (not the real class): fixed sky and block light, as given.
package com.quadelia.rosmontislib.client.particle.advance.data;

import com.quadelia.rosmontislib.client.particle.advance.data.number.NumberFunction;

public class LightSetting extends ToggleGroup {
    private NumberFunction skyLight = NumberFunction.constant(15);
    private NumberFunction blockLight = NumberFunction.constant(15);

    public void setSkyLight(NumberFunction skyLight) {
        this.skyLight = skyLight;
    }

    public void setBlockLight(NumberFunction blockLight) {
        this.blockLight = blockLight;
    }
}
