// Stand-in for MPAndroidChart's Legend: holds the entries the chart builds from its data set; the
// layout settings are unused, as the chart draws no legend of its own.
package com.github.mikephil.charting.b;

public class e extends b {

    public enum f { BOTTOM }

    public enum c_2 { CENTER }

    public enum d { HORIZONTAL }

    public com.github.mikephil.charting.b.f[] entries = new com.github.mikephil.charting.b.f[0];

    public com.github.mikephil.charting.b.f[] a() {
        return entries;
    }

    public void a(f verticalAlignment) {}
    public void a(c_2 horizontalAlignment) {}
    public void a(d orientation) {}
    public void b(boolean drawInside) {}
    public void b(float xEntrySpace) {}
    public void c(float yEntrySpace) {}
    public void a(float yOffset) {}
}
