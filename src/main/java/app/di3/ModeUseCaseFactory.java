/*
 * Creates a new ItemListViewModel on each call with no dependencies; the scope and parameters are
 * only checked for null.
 */
package app.di3;

import app.feedback.ItemListViewModel;

import b1.t.b.p;

import e1.b.c.p.a;

public final class ModeUseCaseFactory extends b1.t.c.k implements p {
    public static final ModeUseCaseFactory INSTANCE;

    public ModeUseCaseFactory() {
        super(2);
    }

    @Override
    public Object g(Object receiver, Object argument) {
        a scope = (a) receiver;
        e1.b.c.m.a parameters = (e1.b.c.m.a) argument;
        b1.t.c.j.e(scope, "$receiver");
        b1.t.c.j.e(parameters, "it");
        // Unlike the other three view-model factories, nothing is read from the scope here.
        return new ItemListViewModel();
    }

    static {
        ModeUseCaseFactory instance = new ModeUseCaseFactory();
        INSTANCE = instance;
    }
}
