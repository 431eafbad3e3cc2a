/*
 * Gives every item an equal inset of half the spacing on each side, so two neighbouring items end
 * up a full spacing apart.
 */
package e.a.b.f.a.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import b1.t.c.j;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public GridSpacingDecoration(int i) {
        this.spacing = i;
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State a0Var) {
        j.e(rect, "outRect");
        j.e(view, "view");
        j.e(recyclerView, "parent");
        j.e(a0Var, "state");
        // Integer division: a spacing of 15 gives 7 per side, so neighbours are 14 apart.
        int i = this.spacing / 2;
        rect.set(i, i, i, i);
    }
}
