/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package a1.b.k.b;

/** io.reactivex.internal.functions.Functions: a is the identity function. */
public final class a {
    private a() {}

    public static final a1.b.j.c a = value -> value;

    /** The equality test of ObjectHelper, comparing keys with equals. */
    public static final class d implements io.reactivex.functions.BiPredicate<Object, Object> {
        public static final d INSTANCE = new d();

        @Override
        public boolean test(Object first, Object second) { return java.util.Objects.equals(first, second); }
    }
}
