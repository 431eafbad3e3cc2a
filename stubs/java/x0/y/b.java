/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package x0.y;

import android.content.Context;
import java.util.List;

/** androidx.startup.Initializer; b(context) is its ProGuard name for create, a() for dependencies. */
public interface b<T> extends androidx.startup.Initializer<T> {
    T b(Context context);

    List<Class<? extends b<?>>> a();

    @Override
    default T create(Context context) { return b(context); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    default List<Class<? extends androidx.startup.Initializer<?>>> dependencies() { return (List) a(); }
}
