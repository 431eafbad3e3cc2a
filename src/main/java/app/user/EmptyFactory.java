/*
 * Supplies the TextStateViewModel entry. g builds a new one with no inputs; it uses its scope and
 * params only in the j.e calls.
 */
package app.user;

import app.account.viewmodel.TextStateViewModel;

import b1.t.c.j;

import e1.b.c.p.a;

public final class EmptyFactory extends b1.t.c.k implements b1.t.b.p {
    public static final EmptyFactory INSTANCE = new EmptyFactory();

    public EmptyFactory() {
        super(2);
    }

    @Override // b1.t.b.p
    public Object g(Object receiver, Object params) {
        j.e((a) receiver, "$receiver");
        j.e((e1.b.c.m.a) params, "it");
        return new TextStateViewModel();
    }
}
