/*
 * Returns b1.o.e_2.E applied to the input list and a DescendingByCount comparator.
 */
package app.liveclass.viewmodels;

import java.util.List;

public final class SessionSorter<I, O> implements x0.c.a.c.a {
    public SessionSorter() {
    }

    @Override
    public final Object a(Object input) {
        return b1.o.e_2.E((List) input, new DescendingByCount<>());
    }
}
