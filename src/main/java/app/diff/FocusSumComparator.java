package app.diff;

import app.diff.RocketGameFragment.FocusSumData;

import java.util.Comparator;

import kotlin.Pair;

// Orders pairs by their focus sum, highest first.
public final class FocusSumComparator<T> implements Comparator<T> {

    @Override
    public final int compare(T first, T second) {
        // Each element must be a Pair whose second value is a FocusSumData. Anything else throws
        // ClassCastException.
        return y0.o.a.i.z(((FocusSumData) ((Pair) second).getSecond()).sum, ((FocusSumData) ((Pair) first).getSecond()).sum);
    }
}
