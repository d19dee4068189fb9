// Stand-in for MPAndroidChart's chart component (description, legend): the plain chart draws neither.
package com.github.mikephil.charting.b;

public class b {

    public void a(boolean enabled) {}
}
