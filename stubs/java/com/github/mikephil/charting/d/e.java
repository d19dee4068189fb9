// Stand-in for MPAndroidChart's PercentFormatter; the plain chart draws no value labels to format.
package com.github.mikephil.charting.d;

public class e {
}
