// Stand-in for MPAndroidChart's LegendEntry: a is the label, f the colour.
package com.github.mikephil.charting.b;

public class f {

    public final String a;
    public final int f;

    public f(String label, int color) {
        a = label;
        f = color;
    }
}
