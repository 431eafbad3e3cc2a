package app.qrcode;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

import y0.i.b.a.d.f;

// Orders items by their h() value, smallest first.
public final class ValueComparator<T> implements Comparator {
    /**
     * Both arguments are cast to f, so comparing anything else throws ClassCastException.
     */
    @Override
    public int compare(Object o1, Object o2) {
        f first = (f) o1;
        f second = (f) o2;
        Intrinsics.d(first, "o1");
        float value = first.h();
        Intrinsics.d(second, "o2");
        // Float.compare puts NaN after every number and -0.0 before 0.0, unlike the < operator.
        return Float.compare(value, second.h());
    }

    static {
        ValueComparator comparator = new ValueComparator<>();
        INSTANCE = comparator;
    }

    public static final ValueComparator INSTANCE;
}
