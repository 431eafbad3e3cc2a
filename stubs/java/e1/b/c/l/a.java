/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package e1.b.c.l;

import org.koin.core.module.Module;

/** org.koin.core.module.Module (a final class): carries the real module that y0.o.a.i.x0 builds. */
public final class a {
    public final Module module;
    /** rootScope */
    public final e1.b.c.p.b a;

    public a(Module module) {
        this.module = module;
        this.a = new e1.b.c.p.b(module.getRootScope());
    }

    /** makeOptions(override, createdAtStart) */
    public e1.b.c.h.d a(boolean override, boolean createdAtStart) {
        return new e1.b.c.h.d(module.makeOptions(override, createdAtStart));
    }
}
