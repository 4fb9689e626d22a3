// Stand-in for rosmontislib's Cone shape (not the real class): particles start at a cone's base and leave along its opening angle.
package com.quadelia.rosmontislib.client.particle.advance.data.shape;

public class Cone implements IShape {
    private float angle = 25;
    private float radius = 1;
    private float radiusThickness = 1;
    private float arc = 360;

    public Cone() {
    }

    public Cone(float angle, float radius, float radiusThickness, float arc) {
        this.angle = angle;
        this.radius = radius;
        this.radiusThickness = radiusThickness;
        this.arc = arc;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }
}
