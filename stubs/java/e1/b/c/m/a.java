/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package e1.b.c.m;

import org.koin.core.parameter.DefinitionParameters;

/** org.koin.core.parameter.DefinitionParameters (a final class). */
public final class a {
    public final DefinitionParameters parameters;

    public a(DefinitionParameters parameters) { this.parameters = parameters; }
}
