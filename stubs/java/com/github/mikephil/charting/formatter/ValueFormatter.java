/* Stand-in: MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served), only the members the app calls, some under their ProGuard names. */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** An axis label of a value; a(value, axis) is getAxisLabel. */
public class ValueFormatter {
    public String a(float value, AxisBase axis) { return String.valueOf(value); }
}
