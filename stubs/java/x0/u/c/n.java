/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package x0.u.c;

/** androidx.recyclerview.widget.DiffUtil. */
public final class n {
    private n() {}

    /** DiffUtil.ItemCallback: a is areItemsTheSame, b is areContentsTheSame. */
    public abstract static class d<T> extends androidx.recyclerview.widget.DiffUtil.ItemCallback<T> {
        public abstract boolean a(T oldItem, T newItem);

        public abstract boolean b(T oldItem, T newItem);

        @Override
        public boolean areItemsTheSame(T oldItem, T newItem) { return a(oldItem, newItem); }

        @Override
        public boolean areContentsTheSame(T oldItem, T newItem) { return b(oldItem, newItem); }
    }
}
