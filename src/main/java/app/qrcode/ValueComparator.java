/*
 * Compares chart Entry objects by getY() in ascending order with Float.compare, which places NaN
 * after every number and -0.0 before 0.0. Arguments that are not Entry objects fail the cast with
 * ClassCastException. The single shared comparator is INSTANCE, created in the static block.
 */
package app.qrcode;

import java.util.Comparator;

import b1.t.c.Intrinsics;

import com.github.mikephil.charting.data.Entry;

// Orders items by their h() value, smallest first.
public final class ValueComparator<T> implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        Entry first = (Entry) o1;
        Entry second = (Entry) o2;
        Intrinsics.d(first, "o1");
        float value = first.getY();
        Intrinsics.d(second, "o2");
        return Float.compare(value, second.getY());
    }

    static {
        ValueComparator comparator = new ValueComparator<>();
        // Assigning the static final field in a static block placed before its declaration is
        // allowed, and it runs once when the class initialises.
        INSTANCE = comparator;
    }

    public static final ValueComparator INSTANCE;
}
