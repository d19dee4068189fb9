// Stand-in for MPAndroidChart's MPPointF: a point.
package com.github.mikephil.charting.j;

public class d {

    public final float x;
    public final float y;

    public d(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
