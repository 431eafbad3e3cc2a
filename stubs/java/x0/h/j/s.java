/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package x0.h.j;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

/** androidx.core.view.ViewGroupKt's iterator over a group's children (ViewGroup.iterator()). */
public final class s implements Iterator<View> {
    private final Iterator<View> children;

    public s(ViewGroup group) { children = androidx.core.view.ViewGroupKt.iterator(group); }

    @Override public boolean hasNext() { return children.hasNext(); }

    @Override public View next() { return children.next(); }

    @Override public void remove() { children.remove(); }
}
