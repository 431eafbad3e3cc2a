/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package e1.b.c.p;

import org.koin.core.scope.ScopeDefinition;

/** org.koin.core.scope.ScopeDefinition (a final class). */
public final class b {
    public final ScopeDefinition definition;

    public b(ScopeDefinition definition) { this.definition = definition; }

    /** save$default(scope, bean, forceOverride, mask): mask bit 2 leaves forceOverride false. */
    public static void a(b scope, e1.b.c.h.a<?> bean, boolean forceOverride, int mask) {
        scope.definition.save(bean.definition, (mask & 2) == 0 && forceOverride);
    }
}
