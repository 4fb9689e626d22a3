// Stand-in for rosmontislib's NoiseSetting (not the real class): noise on position and rotation, as given.
package com.quadelia.rosmontislib.client.particle.advance.data;

import com.quadelia.rosmontislib.client.particle.advance.data.number.NumberFunction;
import com.quadelia.rosmontislib.client.particle.advance.data.number.NumberFunction3;

public class NoiseSetting extends ToggleGroup {
    private float frequency = 1;
    private NumberFunction size = NumberFunction.constant(0);
    private NumberFunction3 position = new NumberFunction3(0);
    private NumberFunction rotation = NumberFunction.constant(0);
    private Quality quality = Quality.Noise2D;

    public enum Quality { Noise2D }

    public void setFrequency(float frequency) {
        this.frequency = frequency;
    }

    public void setSize(NumberFunction size) {
        this.size = size;
    }

    public void setPosition(NumberFunction3 position) {
        this.position = position;
    }

    public void setRotation(NumberFunction rotation) {
        this.rotation = rotation;
    }

    public void setQuality(Quality quality) {
        this.quality = quality;
    }
}
