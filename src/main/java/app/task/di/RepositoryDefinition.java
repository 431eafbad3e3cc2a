/*
 * Two-argument function that builds a new TaskViewModel around the ContextStore that its first
 * argument's a() returns for ContextStore's Kotlin class; the second argument is ignored.
 * TaskModuleDefinition registers it with the Factory kind.
 */
package app.task.di;

import app.task.entry2.ContextStore;
import app.task.viewmodel.TaskViewModel;

import e1.b.c.p.a;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class RepositoryDefinition extends Lambda implements Function2 {
    public static final RepositoryDefinition INSTANCE = new RepositoryDefinition();

    @Override
    public Object invoke(Object o, Object o1) {
        a scope = (a) o;
        return new TaskViewModel((ContextStore) scope.a(Reflection.getOrCreateKotlinClass(ContextStore.class), null, null));
    }

    public RepositoryDefinition() {
        super(2);
    }
}
