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

    /** DiffUtil.Callback: e is getOldListSize, d getNewListSize, a areItemsTheSame, b areContentsTheSame. */
    public abstract static class b extends androidx.recyclerview.widget.DiffUtil.Callback {
        public abstract int e();

        public abstract int d();

        public abstract boolean a(int oldPosition, int newPosition);

        public abstract boolean b(int oldPosition, int newPosition);

        @Override
        public int getOldListSize() { return e(); }

        @Override
        public int getNewListSize() { return d(); }

        @Override
        public boolean areItemsTheSame(int oldPosition, int newPosition) { return a(oldPosition, newPosition); }

        @Override
        public boolean areContentsTheSame(int oldPosition, int newPosition) { return b(oldPosition, newPosition); }
    }

    /** DiffUtil.DiffResult: b dispatches the changes to an adapter. */
    public static final class c {
        private final androidx.recyclerview.widget.DiffUtil.DiffResult result;

        c(androidx.recyclerview.widget.DiffUtil.DiffResult result) { this.result = result; }

        public void b(androidx.recyclerview.widget.RecyclerView.Adapter adapter) { result.dispatchUpdatesTo(adapter); }
    }

    /** DiffUtil.calculateDiff */
    public static c a(b callback, boolean detectMoves) {
        return new c(androidx.recyclerview.widget.DiffUtil.calculateDiff(callback, detectMoves));
    }
}
