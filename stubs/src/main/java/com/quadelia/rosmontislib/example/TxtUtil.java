// Stand-in for rosmontislib's TxtUtil (not the real class): builds curves and gradients from exported key data.
package com.quadelia.rosmontislib.example;

import com.quadelia.rosmontislib.client.particle.advance.data.number.NumberFunction;
import com.quadelia.rosmontislib.client.particle.advance.data.number.curve.Curve;
import com.quadelia.rosmontislib.client.particle.advance.data.number.curve.ECBCurves;
import com.quadelia.rosmontislib.client.particle.advance.data.number.curve.RandomCurve;
import com.quadelia.rosmontislib.client.utils.GradientColor;
import com.quadelia.rosmontislib.client.utils.curve.ExplicitCubicBezierCurve2;
import java.util.List;
import net.minecraft.world.phys.Vec2;

public class TxtUtil {
    public static ECBCurves toECBCurves(List<ExplicitCubicBezierCurve2> segments) {
        return new ECBCurves(segments);
    }

    public static Curve toCurve(float min, float max, float curveMin, float curveMax, float defaultValue, String xAxis, String yAxis, ECBCurves curves) {
        Curve curve = new Curve(min, max, curveMin, curveMax, defaultValue, xAxis, yAxis);
        curve.setCurves(curves);
        return curve;
    }

    /** A value between the lower and the upper curve, which share their bounds. */
    public static NumberFunction toRandomCurve(float min, float max, float curveMin, float curveMax, float defaultValue, String xAxis, String yAxis,
            ECBCurves lower, ECBCurves upper) {
        return new RandomCurve(toCurve(min, max, curveMin, curveMax, defaultValue, xAxis, yAxis, lower),
                toCurve(min, max, curveMin, curveMax, defaultValue, xAxis, yAxis, upper));
    }

    /** Keys for alpha, red, green and blue, in that order. */
    public static GradientColor toGradientColor(List<Vec2> alpha, List<Vec2> red, List<Vec2> green, List<Vec2> blue) {
        return new GradientColor(alpha, red, green, blue);
    }
}
