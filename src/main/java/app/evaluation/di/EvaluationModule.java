/*
 * Module built from EvaluationModuleDefinition; EvaluationApp.initialize passes it to q0.
 */
package app.evaluation.di;

import e1.b.c.l.a;

public final class EvaluationModule {
    public static final a module = y0.o.a.i.x0(
        false,
        false,
        EvaluationModuleDefinition.INSTANCE,
        3
    );
}
