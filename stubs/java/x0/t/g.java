/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package x0.t;

import androidx.annotation.NonNull;
import java.util.List;

/**
 * androidx.paging.PageKeyedDataSource under its ProGuard member names: l loadInitial, j loadAfter, k loadBefore; the
 * params keep key as a and requestedLoadSize as b, the callbacks' a(...) is onResult.
 */
public abstract class g<K, V> extends e_2<K, V> {
    public abstract void l(e_2<K> params, c<K, V> callback);

    public abstract void j(f<K> params, a<K, V> callback);

    public abstract void k(f<K> params, a<K, V> callback);

    @Override
    public void loadInitial(@NonNull LoadInitialParams<K> params, @NonNull LoadInitialCallback<K, V> callback) {
        l(new e_2<>(params.requestedLoadSize), new c<>(callback));
    }

    @Override
    public void loadAfter(@NonNull LoadParams<K> params, @NonNull LoadCallback<K, V> callback) {
        j(new f<>(params.key, params.requestedLoadSize), new a<>(callback));
    }

    @Override
    public void loadBefore(@NonNull LoadParams<K> params, @NonNull LoadCallback<K, V> callback) {
        k(new f<>(params.key, params.requestedLoadSize), new a<>(callback));
    }

    /** LoadInitialParams. */
    public static final class e_2<K> {
        public final int a;

        e_2(int requestedLoadSize) { this.a = requestedLoadSize; }
    }

    /** LoadParams: a the key, b the requested load size. */
    public static final class f<K> {
        public final K a;
        public final int b;

        f(K key, int requestedLoadSize) { this.a = key; this.b = requestedLoadSize; }
    }

    /** LoadCallback. */
    public static final class a<K, V> {
        private final LoadCallback<K, V> callback;

        a(LoadCallback<K, V> callback) { this.callback = callback; }

        public void a(List<V> data, K adjacentKey) { callback.onResult(data, adjacentKey); }
    }

    /** LoadInitialCallback. */
    public static final class c<K, V> {
        private final LoadInitialCallback<K, V> callback;

        c(LoadInitialCallback<K, V> callback) { this.callback = callback; }

        public void a(List<V> data, K previousPageKey, K nextPageKey) { callback.onResult(data, previousPageKey, nextPageKey); }
    }
}
