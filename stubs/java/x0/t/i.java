/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package x0.t;

/** androidx.paging.PagedList's nested types. */
public final class i {
    private i() {}

    /** PagedList.BoundaryCallback: a(item) onItemAtFrontLoaded, b() onZeroItemsLoaded. */
    public abstract static class c<T> extends androidx.paging.PagedList.BoundaryCallback<T> {
        public void a(Object itemAtFront) { }

        public void b() { }

        @Override
        public void onItemAtFrontLoaded(T itemAtFront) { a(itemAtFront); }

        @Override
        public void onZeroItemsLoaded() { b(); }
    }
}
