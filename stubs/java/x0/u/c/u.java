/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package x0.u.c;

/** androidx.recyclerview.widget.ListUpdateCallback under its ProGuard member names: a onRemoved, b onMoved, c onInserted, d onChanged. */
public interface u extends androidx.recyclerview.widget.ListUpdateCallback {
    void a(int position, int count);

    void b(int fromPosition, int toPosition);

    void c(int position, int count);

    void d(int position, int count, Object payload);

    @Override
    default void onRemoved(int position, int count) { a(position, count); }

    @Override
    default void onMoved(int fromPosition, int toPosition) { b(fromPosition, toPosition); }

    @Override
    default void onInserted(int position, int count) { c(position, count); }

    @Override
    default void onChanged(int position, int count, Object payload) { d(position, count, payload); }
}
