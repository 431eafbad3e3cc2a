/*
 * Wraps a one-argument callback so that any boxed Number it receives is narrowed to an int before
 * it is passed on. For example, a Long of 5 reaches the callback as Integer 5.
 */
package focusdata.ui.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IndexedCallbackAdapter extends Lambda<Unit> implements Function1<Object, Unit> {

    public final Function1 callback;

    @Override
    public Unit invoke(Object o) {
        int index = ((Number) o).intValue();
        callback.invoke(index);
        return Unit.INSTANCE;
    }

    public IndexedCallbackAdapter(Function1 function1) {
        super(1);
        this.callback = function1;
    }
}
