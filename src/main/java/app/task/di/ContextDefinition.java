/*
 * Two-argument function that builds a new ContextStore around the object that its first argument's
 * a() returns for Context's Kotlin class, cast to Context; the second argument is ignored.
 */
package app.task.di;

import android.content.Context;

import app.task.entry2.ContextStore;

import e1.b.c.p.a;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ContextDefinition extends Lambda implements Function2 {
    public static final ContextDefinition INSTANCE = new ContextDefinition();

    @Override
    public Object invoke(Object o, Object o1) {
        a scope = (a) o;
        return new ContextStore((Context) scope.a(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }

    public ContextDefinition() {
        super(2);
    }
}
