// Stand-in for MPAndroidChart's PieDataSet: entries, their colours and the highlight shift.
package com.github.mikephil.charting.c;

import com.github.mikephil.charting.j.d;

import java.util.List;

public class h {

    public final List<i> entries;
    private List<Integer> colors;
    public float selectionShift;

    public h(List<i> entries, String label) {
        this.entries = entries;
    }

    public void a(List<Integer> colors) {
        this.colors = colors;
    }

    public int color(int index) {
        // This needs a() first; the library starts with a default colour.
        return colors.get(index % colors.size());
    }

    public void d(float shiftDp) {
        selectionShift = shiftDp;
    }

    // Icons and slice spacing are not drawn.
    public void a(boolean drawIcons) {}
    public void a(d iconsOffset) {}
    public void c(float sliceSpace) {}
}
