/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package e1.b.c.h;

import org.koin.core.definition.Kind;

/** org.koin.core.definition.Kind. */
public enum c {
    Single(Kind.Single), Factory(Kind.Factory);

    public final Kind kind;

    c(Kind kind) { this.kind = kind; }
}
