// Stand-in for MPAndroidChart's PieChart: an own small view that keeps its data, builds the legend
// entries from the data set and draws one plain arc per entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.a.b_2;
import com.github.mikephil.charting.b.b;
import com.github.mikephil.charting.b.e;
import com.github.mikephil.charting.b.f;
import com.github.mikephil.charting.c.g;
import com.github.mikephil.charting.c.h;

public class PieChart extends View {

    private final b description = new b();
    private final e legend = new e();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private g data;
    /**
     * Slices start at 0 degrees here; the library's default rotation is 270.
     */
    private float rotation;
    private int highlighted = -1;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(g data) {
        this.data = data;
        h set = data.dataSet;
        legend.entries = new f[set.entries.size()];
        for (int k = 0; k < legend.entries.length; k++) {
            legend.entries[k] = new f(set.entries.get(k).label, set.color(k));
        }
        invalidate();
    }

    public b getDescription() {
        return description;
    }

    public e getLegend() {
        return legend;
    }

    public void setRotationAngle(float angle) {
        rotation = angle;
    }

    /** Highlights the entry at index x of the (only) data set. */
    public void a(float x, int dataSetIndex) {
        highlighted = (int) x;
        invalidate();
    }

    /** Highlights the entry at index, none when null. */
    public void a(Integer index) {
        highlighted = index == null ? -1 : index;
        invalidate();
    }

    /** Animation: drawn at once. */
    public void a(int millis, b_2 easing) {
        invalidate();
    }

    // Settings the plain drawing doesn't use.
    public void a(float left, float top, float right, float bottom) {}
    public void setUsePercentValues(boolean enabled) {}
    public void setDragDecelerationFrictionCoef(float coef) {}
    public void setCenterTextTypeface(Typeface typeface) {}
    public void setCenterText(CharSequence text) {}
    public void setDrawHoleEnabled(boolean enabled) {}
    public void setHoleColor(int color) {}
    public void setTransparentCircleColor(int color) {}
    public void setTransparentCircleAlpha(int alpha) {}
    public void setHoleRadius(float percent) {}
    public void setTransparentCircleRadius(float percent) {}
    public void setDrawCenterText(boolean enabled) {}
    public void setRotationEnabled(boolean enabled) {}
    public void setHighlightPerTapEnabled(boolean enabled) {}
    public void setEntryLabelColor(int color) {}

    @Override
    protected void onDraw(Canvas canvas) {
        // Draws nothing without data, unlike the library, which shows its no-data text.
        if (data == null) {
            return;
        }
        h set = data.dataSet;
        float total = 0;
        for (int k = 0; k < set.entries.size(); k++) {
            total += set.entries.get(k).value;
        }
        float shift = set.selectionShift * getResources().getDisplayMetrics().density;
        float radius = Math.min(getWidth(), getHeight()) / 2f - shift;
        float angle = rotation;
        for (int k = 0; k < set.entries.size(); k++) {
            float sweep = set.entries.get(k).value / total * 360f;
            float r = k == highlighted ? radius + shift : radius;
            oval.set(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r);
            paint.setColor(set.color(k));
            // No entry or value labels are drawn, though the library draws both by default.
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }
    }
}
