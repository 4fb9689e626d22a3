// Stand-in for rosmontislib's shape setting (not the real class): the emitter shape and its transform, as given.
package com.quadelia.rosmontislib.client.particle.advance.data;

import com.quadelia.rosmontislib.client.particle.advance.data.number.NumberFunction3;
import com.quadelia.rosmontislib.client.particle.advance.data.shape.Dot;
import com.quadelia.rosmontislib.client.particle.advance.data.shape.IShape;

public class ShapeSetting {
    private IShape shape = new Dot();
    private NumberFunction3 position = new NumberFunction3(0);
    private NumberFunction3 rotation = new NumberFunction3(0);
    private NumberFunction3 scale = new NumberFunction3(1);

    public IShape getShape() { return shape; }

    public void setShape(IShape shape) {
        this.shape = shape;
    }

    public void setPosition(NumberFunction3 position) {
        this.position = position;
    }

    public void setRotation(NumberFunction3 rotation) {
        this.rotation = rotation;
    }

    public void setScale(NumberFunction3 scale) {
        this.scale = scale;
    }
}
