/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package e1.b.c.h;

import org.koin.core.definition.Options;

/** org.koin.core.definition.Options (a final class). */
public final class d {
    public final Options options;

    public d(Options options) { this.options = options; }
}
