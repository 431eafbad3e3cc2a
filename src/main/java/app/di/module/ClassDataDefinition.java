/*
 * Builds a HistoryViewModel for AppModuleDefinitions, where it backs a Factory definition. invoke
 * casts its two arguments and passes LiveClassRepository.class to the receiver's a method. The
 * returned repository goes into the view model's constructor.
 */
package app.di.module;

import app.liveclass.domain.LiveClassRepository;
import app.liveclass.viewmodels.HistoryViewModel;

import b1.t.b.Function2;
import b1.t.c.Intrinsics;
import b1.t.c.Lambda;
import b1.t.c.Reflection;


public final class ClassDataDefinition extends Lambda implements Function2 {
    public static final ClassDataDefinition INSTANCE = new ClassDataDefinition();

    public ClassDataDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object args) {
        e1.b.c.p.a classDefinitions = (e1.b.c.p.a) receiver;
        e1.b.c.m.a it = (e1.b.c.m.a) args;
        Intrinsics.e(classDefinitions, "$receiver");
        Intrinsics.e(it, "it");
        return new HistoryViewModel((LiveClassRepository) classDefinitions.a(Reflection.a(LiveClassRepository.class), null, null));
    }
}
