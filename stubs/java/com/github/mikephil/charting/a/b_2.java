// Stand-in for MPAndroidChart's easing options; the chart draws at once, so an option only names itself.
package com.github.mikephil.charting.a;

public enum b_2 {
    d
}
