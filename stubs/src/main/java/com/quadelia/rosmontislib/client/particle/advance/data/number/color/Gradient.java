// Stand-in for rosmontislib's Gradient (not the real class): a colour that follows a gradient over a particle's life.
package com.quadelia.rosmontislib.client.particle.advance.data.number.color;

import com.quadelia.rosmontislib.client.particle.advance.data.number.NumberFunction;
import com.quadelia.rosmontislib.client.utils.GradientColor;

public class Gradient implements NumberFunction {
    private final GradientColor gradientColor;

    public Gradient(GradientColor gradientColor) {
        this.gradientColor = gradientColor;
    }
}
