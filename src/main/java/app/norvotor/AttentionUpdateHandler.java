/*
 * Kotlin one-argument function that reacts to a new attention value. It first refreshes the
 * BaseFocusView from its repository, then passes the value, converted by i.J0, to setAttention.
 */
package app.norvotor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import y0.o.a.i;

public final class AttentionUpdateHandler extends Lambda implements Function1 {
    public final BaseFocusView norvoTor;

    public AttentionUpdateHandler(BaseFocusView norvoTor) {
        super(1);
        this.norvoTor = norvoTor;
    }

    @Override
    public Object invoke(Object value) {
        // An argument that is not a Double fails here with a ClassCastException.
        Double attention = (Double) value;
        BaseFocusView view = this.norvoTor;
        int defaultAttention = BaseFocusView.DEFAULT_ATTENTION;
        view.refreshFromRepository();
        view = this.norvoTor;
        view.setAttention(i.J0(attention));
        return Unit.INSTANCE;
    }
}
