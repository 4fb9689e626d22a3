// Stand-in for rosmontislib's ExplicitCubicBezierCurve2 (not the real class): a 2D cubic Bezier segment from p0 to p3.
package com.quadelia.rosmontislib.client.utils.curve;

import net.minecraft.world.phys.Vec2;

public class ExplicitCubicBezierCurve2 {
    public final Vec2 p0;
    public final Vec2 p1;
    public final Vec2 p2;
    public final Vec2 p3;

    public ExplicitCubicBezierCurve2(Vec2 p0, Vec2 p1, Vec2 p2, Vec2 p3) {
        this.p0 = p0;
        this.p1 = p1;
        this.p2 = p2;
        this.p3 = p3;
    }
}
