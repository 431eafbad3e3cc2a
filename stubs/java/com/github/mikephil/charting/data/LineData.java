/* Stand-in: MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served), only the members the app calls, some under their ProGuard names. */
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

/** The lines of a chart; c() is getXMax. */
public class LineData {
    private final List<LineDataSet> dataSets;

    public LineData(LineDataSet... dataSets) { this.dataSets = Arrays.asList(dataSets); }

    public LineDataSet getDataSetByIndex(int index) { return dataSets.get(index); }

    public int getDataSetCount() { return dataSets.size(); }

    public float getXMax() {
        float max = 0f;
        for (LineDataSet set : dataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) max = Math.max(max, set.getEntryForIndex(i).getX());
        }
        return max;
    }

    public float c() { return getXMax(); }
}
