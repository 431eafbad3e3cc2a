/* Stand-in: BaseRecyclerViewAdapterHelper (not served) under its ProGuard names; the members the report history list calls. */
package y0.g.a.a.a;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** BaseViewHolder: f = the item's view type, w = getView, e = the adapter position. */
public class g extends RecyclerView.ViewHolder {
    public int f;

    public g(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V w(int id) {
        return (V) itemView.findViewById(id);
    }

    public int e() {
        return getAdapterPosition();
    }
}
