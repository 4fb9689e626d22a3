// Stand-in for rosmontislib's ColorBorderTexture (not the real class): a rectangle's border of one colour.
package com.quadelia.rosmontislib.gui.texture;

public class ColorBorderTexture implements IGuiTexture {
    private final int border;
    private final int color;
    private float radius;

    public ColorBorderTexture(int border, int color) {
        this.border = border;
        this.color = color;
    }

    public ColorBorderTexture setRadius(float radius) {
        this.radius = radius;
        return this;
    }
}
