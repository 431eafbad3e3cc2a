/*
 * Orders PointF values by ascending x alone, so points with equal x compare equal whatever their
 * y. Float.compare places NaN after every other value.
 */
package app.ui.util;

import android.graphics.PointF;

import java.util.Comparator;

public final class PointXComparator<T> implements Comparator {
    public static final PointXComparator INSTANCE = new PointXComparator<>();

    @Override
    public int compare(Object first, Object second) {
        PointF pointF = (PointF) first;
        PointF pointF2 = (PointF) second;
        return Float.compare(pointF.x, pointF2.x);
    }
}
