/*
 * Gives every RecyclerView item, the last one included, an 18 dp gap on its right and leaves the
 * other offsets untouched.
 */
package report.widgets;

import android.graphics.Rect;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ViewUtils;

import org.jetbrains.annotations.NotNull;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NotNull Rect outRect, int position, @NotNull RecyclerView parent) {
        b1.t.c.j.e(outRect, "outRect");
        b1.t.c.j.e(parent, "parent");
        outRect.right = ViewUtils.dpToPx(18.0F);
    }
}
