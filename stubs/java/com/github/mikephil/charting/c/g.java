// Stand-in for MPAndroidChart's PieData: holds the one data set; value text settings are unused, as
// the plain chart draws no value labels.
package com.github.mikephil.charting.c;

import android.graphics.Typeface;

import com.github.mikephil.charting.d.e;

public class g {

    public final h dataSet;

    public g(h dataSet) {
        this.dataSet = dataSet;
    }

    public void a(e formatter) {}
    public void a(float textSize) {}
    public void b(int textColor) {}
    public void a(Typeface typeface) {}
}
