// Stand-in for rosmontislib's ECBCurves (not the real class): explicit cubic Bezier segments joined end to start.
package com.quadelia.rosmontislib.client.particle.advance.data.number.curve;

import com.quadelia.rosmontislib.client.utils.curve.ExplicitCubicBezierCurve2;
import java.util.List;

public class ECBCurves {
    private final List<ExplicitCubicBezierCurve2> segments;

    public ECBCurves(List<ExplicitCubicBezierCurve2> segments) {
        this.segments = segments;
    }
}
