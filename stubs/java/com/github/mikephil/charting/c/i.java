// Stand-in for MPAndroidChart's PieEntry: a value and its label (the icon is not drawn).
package com.github.mikephil.charting.c;

import android.graphics.drawable.Drawable;

public class i {

    public final float value;
    public final String label;

    public i(float value, String label, Drawable icon) {
        this.value = value;
        this.label = label;
    }
}
