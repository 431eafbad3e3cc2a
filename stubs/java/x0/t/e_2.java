/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package x0.t;

/** androidx.paging's page-keyed DataSource as the app's factories return it; a() is Factory.create's ProGuard name. */
public abstract class e_2<K, V> extends androidx.paging.PageKeyedDataSource<K, V> {
    /** androidx.paging.DataSource.Factory. */
    public abstract static class a<K, V> extends androidx.paging.DataSource.Factory<K, V> {
        public abstract e_2<K, V> a();

        @Override
        public androidx.paging.DataSource<K, V> create() { return a(); }
    }
}
