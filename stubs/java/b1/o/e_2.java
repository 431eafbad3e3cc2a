/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package b1.o;

import java.util.Comparator;
import java.util.List;

/** R8's merged kotlin.collections facade (CollectionsKt, ArraysKt). */
public final class e_2 {
    private e_2() {}

    /** setOf */
    @SafeVarargs
    public static <T> java.util.Set<T> C(T... items) { return kotlin.collections.SetsKt.setOf(items); }

    /** random */
    public static <T> T B(java.util.Collection<? extends T> items, kotlin.random.Random random) { return kotlin.collections.CollectionsKt.random(items, random); }

    /** sortedWith */
    public static <T> List<T> E(Iterable<? extends T> items, Comparator<? super T> comparator) { return kotlin.collections.CollectionsKt.sortedWith(items, comparator); }

    /** ArraysKt.asList */
    public static <T> List<T> b(T[] items) { return kotlin.collections.ArraysKt.asList(items); }

    /** listOf(items) */
    @SafeVarargs public static <T> List<T> r(T... items) { return kotlin.collections.CollectionsKt.listOf(items); }

    /** kotlin.collections.mutableListOf */
    public static <T> List<T> x(T... items) { return kotlin.collections.CollectionsKt.mutableListOf(items); }

    /** kotlin.collections.average (of Ints) */
    public static double d(Iterable<Integer> items) { return kotlin.collections.CollectionsKt.averageOfInt(items); }

    /** throwIndexOverflow */
    public static void G() { kotlin.collections.CollectionsKt.throwIndexOverflow(); }

    /** filterNotNull */
    public static <T> List<T> j(Iterable<? extends T> items) { return kotlin.collections.CollectionsKt.filterNotNull(items); }

    /** toList */
    public static <T> List<T> K(Iterable<? extends T> items) { return kotlin.collections.CollectionsKt.toList(items); }

    /** mapOf(pairs) */
    @SafeVarargs
    public static <K, V> java.util.Map<K, V> t(kotlin.Pair<? extends K, ? extends V>... pairs) { return kotlin.collections.MapsKt.mapOf(pairs); }

    /** hashMapOf(pairs) */
    @SafeVarargs
    public static <K, V> java.util.HashMap<K, V> n(kotlin.Pair<? extends K, ? extends V>... pairs) { return kotlin.collections.MapsKt.hashMapOf(pairs); }

    /** toIntArray */
    public static int[] J(java.util.Collection<Integer> items) { return kotlin.collections.CollectionsKt.toIntArray(items); }

    /** addAll */
    public static <T> boolean a(java.util.Collection<? super T> collection, Iterable<? extends T> elements) { return kotlin.collections.CollectionsKt.addAll(collection, elements); }

    /** firstOrNull */
    public static <T> T l(List<? extends T> items) { return kotlin.collections.CollectionsKt.firstOrNull(items); }

    /** Map.toList(): its entries as pairs */
    public static <K, V> List<kotlin.Pair<K, V>> L(java.util.Map<? extends K, ? extends V> map) { return kotlin.collections.MapsKt.toList(map); }

    /** maxOrNull */
    public static <T extends Comparable<? super T>> T u(Iterable<? extends T> items) { return kotlin.collections.CollectionsKt.maxOrNull(items); }

    /** minOrNull */
    public static <T extends Comparable<? super T>> T v(Iterable<? extends T> items) { return kotlin.collections.CollectionsKt.minOrNull(items); }

    /** take */
    public static <T> List<T> F(Iterable<? extends T> items, int n) { return kotlin.collections.CollectionsKt.take(items, n); }

    /** toMutableList(items) */
    public static <T> List<T> P(Iterable<? extends T> items) { return kotlin.collections.CollectionsKt.toMutableList(items); }
}
