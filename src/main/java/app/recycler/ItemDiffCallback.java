/*
 * Both a and b compare with Intrinsics.areEqual, so items match as the same item and as having the
 * same contents only when they are equal.
 */
package app.recycler;

import b1.t.c.Intrinsics;

import x0.u.c.n;

public final class ItemDiffCallback extends n.d {

    @Override
    public boolean a(Object oldItem, Object newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public boolean b(Object oldItem, Object newItem) {
        return Intrinsics.areEqual(oldItem, newItem);
    }
}
