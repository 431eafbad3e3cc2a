package app.game.race;

import java.util.Comparator;

/**
 * Compares the Double field b of two b1.f pairs, passing t2 before t.
 */
public final class PairSecondComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return y0.o.a.i.z((Double) ((b1.f) t2).b, (Double) ((b1.f) t).b);
    }
}
