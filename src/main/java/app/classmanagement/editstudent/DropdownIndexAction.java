/*
 * Forwards a popup position to the wrapped callback after unboxing it with intValue, so any Number
 * type reaches the callback as an Integer.
 */
package app.classmanagement.editstudent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DropdownIndexAction extends Lambda implements Function1 {
    public final Function1 callback;

    @Override
    public Object invoke(Object position) {
        this.callback.invoke(((Number) position).intValue());
        return Unit.INSTANCE;
    }

    public DropdownIndexAction(Function1 callback) {
        super(1);
        this.callback = callback;
    }
}
