/*
 * Fills the module it is invoked with by adding two definitions. ContextStore is backed by
 * ContextDefinition with kind Single, and TaskViewModel is backed by RepositoryDefinition with
 * kind Factory. The TaskViewModel definition needs that ContextStore when it runs. Both
 * definitions use the module's a field, options from module.a(false, false), an empty list and the
 * constant 384. Both are added through the static e1.b.c.p.b.a with false and 2.
 */
package app.task.di;

import app.task.entry2.ContextStore;
import app.task.viewmodel.TaskViewModel;

import e1.b.c.l.a;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import y0.o.a.i;

public final class TaskModuleDefinition extends Lambda implements Function1 {
    public static final TaskModuleDefinition INSTANCE = new TaskModuleDefinition();

    @Override
    public Object invoke(Object o) {
        a module = (a) o;
        // 数据源: 单例
        ContextDefinition contextDefinition = ContextDefinition.INSTANCE;
        e1.b.c.p.b singleScope = module.a;
        e1.b.c.h.d singleOptions = module.a(false, false);
        EmptyList emptyList = EmptyList.INSTANCE;
        e1.b.c.p.b.a(singleScope,
                new e1.b.c.h.a<>(singleScope, Reflection.getOrCreateKotlinClass(ContextStore.class), null,
                        contextDefinition, e1.b.c.h.c.Single, emptyList, singleOptions, null, null, 384),
                false, 2);
        // 视图模型: 工厂
        RepositoryDefinition repositoryDefinition = RepositoryDefinition.INSTANCE;
        e1.b.c.p.b factoryScope = module.a;
        e1.b.c.h.d factoryOptions = module.a(false, false);
        e1.b.c.h.a factoryDefinition = new e1.b.c.h.a<>(factoryScope, Reflection.getOrCreateKotlinClass(TaskViewModel.class),
                null, repositoryDefinition, e1.b.c.h.c.Factory, emptyList, factoryOptions, null, null, 384);
        e1.b.c.p.b.a(factoryScope, factoryDefinition, false, 2);
        // Only the factory definition, not the single one, is passed on to i.O0 before Unit is
        // returned.
        i.O0(factoryDefinition);
        return Unit.INSTANCE;
    }

    public TaskModuleDefinition() {
        super(1);
    }
}
