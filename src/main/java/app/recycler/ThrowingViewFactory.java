/*
 * Default ItemAdapter newItemView, which ItemAdapter calls only when layoutResId is -1. It then
 * throws RuntimeException the first time a view holder is created.
 */
package app.recycler;

import b1.t.b.Function2;
import b1.t.c.Lambda;

public final class ThrowingViewFactory extends Lambda implements Function2 {
    public static final ThrowingViewFactory INSTANCE = new ThrowingViewFactory();

    @Override
    public Object invoke(Object parent, Object viewType) {
        throw new RuntimeException("newItemView must be implemented when layout is not set!");
    }

    public ThrowingViewFactory() {
        super(2);
    }
}
