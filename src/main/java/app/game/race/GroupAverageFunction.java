package app.game.race;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Spreads the values over six slots by index (index % 6) and maps each slot to its average,
 * or to null when the slot got no value.
 */
public final class GroupAverageFunction<I, O> implements x0.c.a.c.a<I, O> {
    @Override
    public final Object a(Object o) {
        Iterable list = (List) o;
        List[] listArr = new List[6];
        int i = 0;
        for (Object next : list) {
            int i2 = i + 1;
            // The index is only negative after int overflow, and that path ends in a throw.
            if (i < 0) {
                b1.o.e_2.G();
                throw null;
            }
            Integer value = (Integer) next;
            // Null entries are skipped but still use up an index, so later values keep their slot.
            if (value != null) {
                value.intValue();
                // Index 7 goes to slot 1, index 12 to slot 0.
                int slot = i % 6;
                if (listArr[slot] == null) {
                    listArr[slot] = b1.o.e_2.x(new Integer[]{value});
                } else {
                    List slotList = listArr[slot];
                    if (slotList != null) {
                        slotList.add(value);
                    }
                }
            }
            i = i2;
        }
        // Always six entries in slot order, so positions stay stable even when slots are empty.
        Collection arrayList = new ArrayList<>(6);
        for (i = 0; i < 6; i++) {
            List list2 = listArr[i];
            arrayList.add(list2 != null ? Double.valueOf(b1.o.e_2.d(list2)) : null);
        }
        return arrayList;
    }
}
