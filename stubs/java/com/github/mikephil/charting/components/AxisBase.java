/* Stand-in: MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served), only the members the app calls, some under their ProGuard names. */
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * An axis: j its line colour, f its text colour, t whether grid lines are drawn, a(size) the text size, its label
 * count (c/b) and its value range (d maximum, e minimum).
 */
public abstract class AxisBase extends ComponentBase {
    public int j;
    public int f;
    public boolean t = true;
    public float textSize = 10f;
    public int labelCount = 6;
    public float axisMaximum = Float.NaN;
    public float axisMinimum = Float.NaN;
    private ValueFormatter valueFormatter = new ValueFormatter();

    public void a(float size) { textSize = size; }

    public void c(float count) { labelCount = (int) count; }

    public void b(float count) { labelCount = (int) count; }

    public void d(float max) { axisMaximum = max; }

    public void e(float min) { axisMinimum = min; }

    public ValueFormatter getValueFormatter() { return valueFormatter; }

    public void setValueFormatter(ValueFormatter formatter) { valueFormatter = formatter; }
}
