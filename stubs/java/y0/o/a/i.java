/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package y0.o.a;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import org.koin.core.module.Module;

/** R8's merged class of top-level functions from kotlin-stdlib, kotlinx-coroutines and Koin: each hands on to its real function. */
public final class i {
    private i() {}

    /** org.koin.dsl.module(createdAtStart, override, moduleDeclaration) */
    public static e1.b.c.l.a x0(boolean createdAtStart, boolean override, Function1 moduleDeclaration, int mask) {
        e1.b.c.l.a module = new e1.b.c.l.a(new Module((mask & 1) == 0 && createdAtStart, (mask & 2) == 0 && override));
        moduleDeclaration.invoke(module);
        return module;
    }

    /** org.koin.core.context.loadKoinModules(module) */
    public static void q0(e1.b.c.l.a module) { org.koin.core.context.ContextFunctionsKt.loadKoinModules(module.module); }

    /** koin-androidx-viewmodel: BeanDefinition.setIsViewModel() */
    public static void O0(e1.b.c.h.a<?> definition) {
        org.koin.androidx.viewmodel.dsl.ModuleExtKt.setIsViewModel(definition.definition);
    }

    /** koin-androidx-viewmodel: Fragment.getSharedViewModel(clazz, qualifier, parameters), the activity's view model */
    public static androidx.lifecycle.ViewModel V(androidx.fragment.app.Fragment fragment, kotlin.reflect.KClass clazz, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) { return org.koin.androidx.viewmodel.ext.android.FragmentExtKt.getSharedViewModel(fragment, clazz, qualifier, parameters); }

    /** collectionSizeOrDefault(items, default) */
    public static int y(Iterable<?> items, int defaultSize) { return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, defaultSize); }

    /** kotlin.collections.asIterable(array) */
    public static <T> Iterable<T> n1(T[] items) { return kotlin.collections.ArraysKt.asIterable(items); }

    /** kotlinx.coroutines.MainScope() */
    public static kotlinx.coroutines.CoroutineScope c() { return kotlinx.coroutines.CoroutineScopeKt.MainScope(); }

    /** kotlin.lazy(initializer) */
    public static kotlin.Lazy n0(Function0 initializer) { return kotlin.LazyKt.lazy(initializer); }

    /** kotlin.lazy(mode, initializer) */
    public static kotlin.Lazy m0(kotlin.LazyThreadSafetyMode mode, Function0 initializer) { return kotlin.LazyKt.lazy(mode, initializer); }

    /** KoinComponent.getKoin(): the global Koin */
    public static org.koin.core.Koin Q() { return org.koin.core.context.KoinContextHandler.INSTANCE.get(); }

    /** kotlin.ExceptionsKt.printStackTrace */
    public static void D(Throwable e) { e.printStackTrace(); }

    /** kotlin.ResultKt.throwOnFailure */
    public static void g1(Object result) { kotlin.ResultKt.throwOnFailure(result); }

    /** kotlin.comparisons.compareValues */
    public static int z(Comparable a, Comparable b) { return kotlin.comparisons.ComparisonsKt.compareValues(a, b); }

    /** kotlin.math.roundToInt(Double) */
    public static int J0(double x) { return kotlin.math.MathKt.roundToInt(x); }

    /** kotlin.math.roundToInt(Float) */
    public static int K0(float x) { return kotlin.math.MathKt.roundToInt(x); }

    /** kotlin.math.roundToLong(Float) */
    public static long L0(float x) { return kotlin.math.MathKt.roundToLong(x); }

    /** kotlinx.coroutines.launch$default(scope, context, start, block): mask 1 = no context, 2 = default start */
    public static Job l0(CoroutineScope scope, kotlin.coroutines.CoroutineContext context, CoroutineStart start, Function2 block, int mask, Object unused) {
        return BuildersKt.launch(scope, (mask & 1) != 0 || context == null ? kotlin.coroutines.EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 || start == null ? CoroutineStart.DEFAULT : start, block);
    }

    /** kotlinx.coroutines.cancel$default(scope, cause): cancels the scope's job */
    public static void r(CoroutineScope scope, java.util.concurrent.CancellationException cause, int mask) { kotlinx.coroutines.CoroutineScopeKt.cancel(scope, cause); }

    /** kotlinx.coroutines.SupervisorJob$default(parent) */
    public static kotlinx.coroutines.CompletableJob b(Job parent, int mask, Object unused) { return SupervisorKt.SupervisorJob(parent); }

    /** org.koin.androidx.viewmodel.ext.android.getViewModel(owner, clazz, qualifier, parameters) */
    public static androidx.lifecycle.ViewModel W(androidx.lifecycle.ViewModelStoreOwner owner, kotlin.reflect.KClass clazz, org.koin.core.qualifier.Qualifier qualifier, Function0 parameters) { return org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt.getViewModel(owner, clazz, qualifier, parameters); }

    /** kotlin.io.closeFinally(closeable, cause) */
    public static void w(java.io.Closeable closeable, Throwable cause) { kotlin.io.CloseableKt.closeFinally(closeable, cause); }

    /** mapOf(pairs) */
    @SafeVarargs
    public static <K, V> java.util.Map<K, V> t0(kotlin.Pair<? extends K, ? extends V>... pairs) { return kotlin.collections.MapsKt.mapOf(pairs); }

    /** ComponentCallbacks.getKoin(): Koin, whose a.c() is the root scope */
    public static KoinRef R(android.content.ComponentCallbacks callbacks) {
        return new KoinRef(org.koin.android.ext.android.ComponentCallbackExtKt.getKoin(callbacks));
    }

    /** org.koin.core.Koin as the code reaches into it: a is its scope registry. */
    public static final class KoinRef {
        public final ScopeRegistryRef a;

        KoinRef(org.koin.core.Koin koin) { this.a = new ScopeRegistryRef(koin); }
    }

    /** org.koin.core.registry.ScopeRegistry: c() is the root scope. */
    public static final class ScopeRegistryRef {
        private final org.koin.core.Koin koin;

        ScopeRegistryRef(org.koin.core.Koin koin) { this.koin = koin; }

        public e1.b.c.p.a c() { return new e1.b.c.p.a(koin.get_scopeRegistry().getRootScope()); }
    }

    /** listOf(element) */
    public static <T> java.util.List<T> o0(T element) { return java.util.Collections.singletonList(element); }

    /** loadKoinModules(modules) */
    public static void p0(java.util.List<e1.b.c.l.a> modules) {
        java.util.List<org.koin.core.module.Module> real = new java.util.ArrayList<>();
        for (e1.b.c.l.a module : modules) real.add(module.module);
        org.koin.core.context.ContextFunctionsKt.loadKoinModules(real);
    }

    /** kotlin.io.closeFinally: closes the resource, keeping the failure that came first. */
    public static void x(AutoCloseable resource, Throwable cause) {
        try {
            resource.close();
        } catch (Exception e) {
            if (cause == null) throw new RuntimeException(e);
            cause.addSuppressed(e);
        }
    }

    /** ArraysKt.contains */
    public static boolean A(long[] array, long element) { return kotlin.collections.ArraysKt.contains(array, element); }

    /** SequencesKt.firstOrNull */
    public static <T> T J(kotlin.sequences.Sequence<? extends T> sequence) { return kotlin.sequences.SequencesKt.firstOrNull(sequence); }

    /** kotlin.collections.shuffled(items) */
    public static <T> java.util.List<T> Q0(Iterable<? extends T> items) { return kotlin.collections.CollectionsKt.shuffled(items); }
}
