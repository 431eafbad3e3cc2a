/*
 * Creates the EvaluationApi implementation with Retrofit's create. It uses the Retrofit instance
 * the receiver returns for a qualifier named authorized_retrofit. Registered Single, the resulting
 * API object goes to EvaluationRepositoryFactory.
 */
package app.evaluation.di;

import b1.t.b.p;
import b1.t.c.j;
import b1.t.c.k;
import b1.t.c.u;

import e1.b.c.p.a;

import g1.b0;

import app.evaluation.network.EvaluationApi;

public final class RetrofitApiFactory extends k implements p {
    public static final RetrofitApiFactory INSTANCE = new RetrofitApiFactory();

    public RetrofitApiFactory() {
        super(2);
    }

    @Override
    public Object g(Object receiver, Object params) {
        a $receiver = (a) receiver;
        e1.b.c.m.a it = (e1.b.c.m.a) params;
        j.e($receiver, "$receiver");
        j.e(it, "it");
        j.f("authorized_retrofit", "name");
        // This is the only lookup in these factories that passes a qualifier instead of null, so
        // the name has to match the one that Retrofit instance is registered under.
        e1.b.c.n.b qualifier = new e1.b.c.n.b("authorized_retrofit");
        return ((retrofit2.Retrofit) $receiver.a(u.a(retrofit2.Retrofit.class), qualifier, null)).create(EvaluationApi.class);
    }
}
