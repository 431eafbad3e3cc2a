package app.di.module;

import app.liveclass.domain.LiveClassRepository;
import app.liveclass.viewmodels.DetailViewModel;

import b1.t.b.Function2;
import b1.t.c.Intrinsics;
import b1.t.c.Lambda;
import b1.t.c.Reflection;


/**
 * Factory definition: each request returns a new DetailViewModel. Each instance shares the
 * LiveClassRepository single from the scope.
 */
public final class ReportDataDefinition extends Lambda implements Function2 {
    public static final ReportDataDefinition INSTANCE = new ReportDataDefinition();

    public ReportDataDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object args) {
        e1.b.c.p.a classDefinitions = (e1.b.c.p.a) receiver;
        e1.b.c.m.a it = (e1.b.c.m.a) args;
        Intrinsics.e(classDefinitions, "$receiver");
        Intrinsics.e(it, "it");
        return new DetailViewModel((LiveClassRepository) classDefinitions.a(Reflection.a(LiveClassRepository.class), null, null));
    }
}
