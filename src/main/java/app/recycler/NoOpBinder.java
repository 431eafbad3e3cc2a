/*
 * Default ItemAdapter onCreate hook that takes the holder and view type, does nothing and returns
 * Unit.
 */
package app.recycler;

import kotlin.Unit;
import b1.t.b.Function2;
import b1.t.c.Lambda;

public final class NoOpBinder extends Lambda implements Function2 {
    public static final NoOpBinder INSTANCE = new NoOpBinder();

    @Override
    public Object invoke(Object holder, Object viewType) {
        return Unit.INSTANCE;
    }

    public NoOpBinder() {
        super(2);
    }
}
