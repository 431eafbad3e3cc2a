package app.game.race;

import java.util.Comparator;

/**
 * Compares the Double field b of two kotlin.Pair pairs, passing t2 before t.
 */
public final class PairSecondComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return y0.o.a.i.z((Double) ((kotlin.Pair) t2).getSecond(), (Double) ((kotlin.Pair) t).getSecond());
    }
}
