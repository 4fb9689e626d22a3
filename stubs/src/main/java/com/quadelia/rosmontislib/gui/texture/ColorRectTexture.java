// Stand-in for rosmontislib's ColorRectTexture (not the real class): a filled rectangle of one colour.
package com.quadelia.rosmontislib.gui.texture;

public class ColorRectTexture implements IGuiTexture {
    private final int color;
    private float radius;
    private float scale = 1;

    public ColorRectTexture(int color) {
        this.color = color;
    }

    public ColorRectTexture setRadius(float radius) {
        this.radius = radius;
        return this;
    }

    public ColorRectTexture scale(float scale) {
        this.scale = scale;
        return this;
    }
}
