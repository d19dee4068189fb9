// Stand-in for MPAndroidChart's ColorTemplate: colour sets of its own (ARGB).
package com.github.mikephil.charting.j;

public class a_2 {

    /**
     * Three colours each; the library's sets have more.
     */
    public static final int[] a = {0xFFE53935, 0xFF8E24AA, 0xFF3949AB};
    public static final int[] b = {0xFF039BE5, 0xFF00897B, 0xFF7CB342};
    public static final int[] c = {0xFFFDD835, 0xFFFB8C00, 0xFF6D4C41};
    public static final int[] d = {0xFFD81B60, 0xFF5E35B1, 0xFF1E88E5};
    public static final int[] e = {0xFF00ACC1, 0xFF43A047, 0xFFC0CA33};

    public static int a() {
        return 0xFF33B5E5;
    }
}
