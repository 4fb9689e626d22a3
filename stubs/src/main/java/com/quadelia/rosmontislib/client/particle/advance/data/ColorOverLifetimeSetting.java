// Stand-in for rosmontislib's colour-over-lifetime setting (not the real class): a colour factor over life, as given.
package com.quadelia.rosmontislib.client.particle.advance.data;

import com.quadelia.rosmontislib.client.particle.advance.data.number.NumberFunction;

public class ColorOverLifetimeSetting extends ToggleGroup {
    private NumberFunction color = NumberFunction.color(-1);

    public void setColor(NumberFunction color) {
        this.color = color;
    }
}
