// Stand-in for rosmontislib's Circle shape (not the real class): particles start on a flat ring of the given radius, thickness and arc.
package com.quadelia.rosmontislib.client.particle.advance.data.shape;

public class Circle implements IShape {
    private float radius = 1;
    private float radiusThickness = 1;
    private float arc = 360;

    public Circle() {
    }

    public Circle(float radius, float radiusThickness, float arc) {
        this.radius = radius;
        this.radiusThickness = radiusThickness;
        this.arc = arc;
    }

    public float getRadius() { return radius; }

    public void setRadius(float radius) {
        this.radius = radius;
    }
}
