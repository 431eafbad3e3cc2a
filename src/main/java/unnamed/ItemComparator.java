package unnamed;

import java.util.Comparator;

import app.data.model.StudentData;

/**
 * Orders students by serial number ascending (mode 0) or by focus value descending (mode 1).
 */
public final class ItemComparator<T> implements Comparator<T> {
    public final int mode;

    @Override
    public final int compare(T t1, T t2) {
        switch (this.mode) {
            case 0: {
                return y0.o.a.i.z(((StudentData)t1).sn, ((StudentData)t2).sn);
            }
            case 1: {
                // Arguments are swapped here so the sort is descending by focus value.
                return y0.o.a.i.z(((StudentData)t2).focusValue, ((StudentData)t1).focusValue);
            }
        }
        throw null;
    }

    public ItemComparator(int i) {
        this.mode = i;
    }
}
