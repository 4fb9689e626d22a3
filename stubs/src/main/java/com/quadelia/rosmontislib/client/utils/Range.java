// Stand-in for rosmontislib's Range (not the real class): a pair of numbers, such as the columns and rows of a sprite sheet.
package com.quadelia.rosmontislib.client.utils;

public class Range {
    private final float a;
    private final float b;

    public Range(float a, float b) {
        this.a = a;
        this.b = b;
    }
}
