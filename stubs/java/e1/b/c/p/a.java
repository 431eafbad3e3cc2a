/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package e1.b.c.p;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

/** org.koin.core.scope.Scope (a final class), as definitions written in Java receive it. */
public final class a {
    public final Scope scope;

    public a(Scope scope) { this.scope = scope; }

    /** get(clazz, qualifier, parameters) */
    public Object a(KClass<?> clazz, Qualifier qualifier, Function0 parameters) {
        return scope.get(clazz, qualifier, parameters);
    }
}
