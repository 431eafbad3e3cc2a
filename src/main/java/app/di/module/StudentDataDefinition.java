package app.di.module;

import app.liveclass.domain.LiveClassRepository;
import app.liveclass.viewmodels.TeachingProgressViewModel;

import b1.t.b.Function2;
import b1.t.c.Intrinsics;
import b1.t.c.Lambda;
import b1.t.c.Reflection;


/**
 * Factory definition: each request returns a new TeachingProgressViewModel. Each instance shares
 * the LiveClassRepository single from the scope.
 */
public final class StudentDataDefinition extends Lambda implements Function2 {
    public static final StudentDataDefinition INSTANCE = new StudentDataDefinition();

    public StudentDataDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object args) {
        e1.b.c.p.a classDefinitions = (e1.b.c.p.a) receiver;
        e1.b.c.m.a it = (e1.b.c.m.a) args;
        Intrinsics.e(classDefinitions, "$receiver");
        Intrinsics.e(it, "it");
        return new TeachingProgressViewModel((LiveClassRepository) classDefinitions.a(Reflection.a(LiveClassRepository.class), null, null));
    }
}
