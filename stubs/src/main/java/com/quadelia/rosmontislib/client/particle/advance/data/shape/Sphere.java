// Stand-in for rosmontislib's Sphere shape (not the real class): particles start in a sphere shell of the given radius, thickness and arc.
package com.quadelia.rosmontislib.client.particle.advance.data.shape;

public class Sphere implements IShape {
    private final float radius;
    private final float radiusThickness;
    private final float arc;

    public Sphere(float radius, float radiusThickness, float arc) {
        this.radius = radius;
        this.radiusThickness = radiusThickness;
        this.arc = arc;
    }

    public float getRadius() { return radius; }
}
