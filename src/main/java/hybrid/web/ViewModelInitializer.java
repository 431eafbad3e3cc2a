/*
 * A zero-argument function bound to a ViewModelStoreOwner. invoke returns what y0.o.a.i.W gives
 * for that owner and RepositoryViewModel's class, and BaseHybridGameActivity builds its lazy
 * viewModel from it.
 */
package hybrid.web;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import b1.t.c.Reflection;

public final class ViewModelInitializer extends Lambda implements Function0 {
    public final androidx.lifecycle.ViewModelStoreOwner owner;

    public ViewModelInitializer(androidx.lifecycle.ViewModelStoreOwner owner, e1.b.c.n.a qualifier, Function0 parameters) {
        // An arity of 0 matches Function0.
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return y0.o.a.i.W(this.owner, Reflection.a(RepositoryViewModel.class), null, null);
    }
}
