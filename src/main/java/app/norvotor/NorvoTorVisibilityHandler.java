/*
 * Kotlin one-argument function that forwards a Boolean contact flag to
 * BaseFocusView.applyContacted for the stored view.
 */
package app.norvotor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NorvoTorVisibilityHandler extends Lambda implements Function1 {
    public final BaseFocusView norvoTor;

    public NorvoTorVisibilityHandler(BaseFocusView norvoTor) {
        super(1);
        this.norvoTor = norvoTor;
    }

    @Override
    public Object invoke(Object value) {
        // A null argument fails when unboxed, and a non-Boolean argument fails on the cast.
        Boolean contacted = (Boolean) value;
        BaseFocusView view = this.norvoTor;
        BaseFocusView.applyContacted(view, (boolean) contacted);
        return Unit.INSTANCE;
    }
}
