// Stand-in for rosmontislib's Curve (not the real class): a value over life given by Bezier segments, with its bounds and axis names, as given.
package com.quadelia.rosmontislib.client.particle.advance.data.number.curve;

import com.quadelia.rosmontislib.client.particle.advance.data.number.NumberFunction;

public class Curve implements NumberFunction {
    private final float min;
    private final float max;
    private final float curveMin;
    private final float curveMax;
    private final float defaultValue;
    private final String xAxis;
    private final String yAxis;
    private ECBCurves curves;

    public Curve(float min, float max, float curveMin, float curveMax, float defaultValue, String xAxis, String yAxis) {
        this.min = min;
        this.max = max;
        this.curveMin = curveMin;
        this.curveMax = curveMax;
        this.defaultValue = defaultValue;
        this.xAxis = xAxis;
        this.yAxis = yAxis;
    }

    public void setCurves(ECBCurves curves) {
        this.curves = curves;
    }
}
