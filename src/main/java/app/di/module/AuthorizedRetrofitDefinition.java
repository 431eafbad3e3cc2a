package app.di.module;

import app.liveclass.api.TeachingApi;

import b1.t.b.Function2;
import b1.t.c.Intrinsics;
import b1.t.c.Lambda;
import b1.t.c.Reflection;

import e1.b.c.m.DefinitionParameters;
import e1.b.c.n.StringQualifier;
import e1.b.c.p.Scope;

import g1.Retrofit;

/**
 * Definition for the TeachingApi single. It is built from the Retrofit instance found under the
 * "authorized_retrofit" qualifier.
 */
public final class AuthorizedRetrofitDefinition extends Lambda implements Function2 {
    public static final AuthorizedRetrofitDefinition INSTANCE = new AuthorizedRetrofitDefinition();

    public AuthorizedRetrofitDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object args) {
        Scope classDefinitions = (Scope) receiver;
        DefinitionParameters it = (DefinitionParameters) args;
        Intrinsics.e(classDefinitions, "$receiver");
        Intrinsics.e(it, "it");
        Intrinsics.f("authorized_retrofit", "name");
        // The qualifier text here must match the name used where that Retrofit instance is
        // defined. Otherwise no TeachingApi can be created.
        StringQualifier qualifier = new StringQualifier("authorized_retrofit");
        return (TeachingApi) ((Retrofit) classDefinitions.a(Reflection.a(Retrofit.class), qualifier, null)).b(TeachingApi.class);
    }
}
