/*
 * Adds themed divider lines between RecyclerView items. The constructor reads the theme's
 * listDivider drawable and fixes dividerSize from it or from fixedSize. getItemOffsets then
 * reserves that many pixels below each item in vertical mode, or to its right otherwise, and
 * onDraw paints the drawable at the matching edge of each visible child. Both skip the last list
 * item unless showLastDivider is set. onDraw sizes each line by the drawable's intrinsic height or
 * width, while the reserved gap is dividerSize.
 */
package app.ui.divider;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import b1.t.c.j;

/**
 * Draws the theme's list divider between items.
 *
 * The divider can also be shown after the last item ({@link #showLastDivider}) and can be
 * inset on both ends by {@link #leftPadding}.
 */
public final class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Index 0 of the styled attributes read in the constructor refers to this single entry.
     */
    public static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    public final Context context;

    public final boolean showLastDivider;
    public final int orientation;
    public final int leftPadding;
    public final int fixedSize;
    /**
     * Scratch rectangle that onDraw refills for each child before reading its edges.
     */
    public final Rect bounds;

    public Drawable divider;

    /**
     * Remains 0 when the theme has no divider drawable, and only getItemOffsets reads it.
     */
    public int dividerSize;

    public DividerItemDecoration(
            Context context, int orientation, int fixedSize, int leftPadding, boolean showLastDivider
    ) {
        super();
        this.context = context;
        this.orientation = orientation;
        this.fixedSize = fixedSize;
        this.leftPadding = leftPadding;
        this.showLastDivider = showLastDivider;
        this.bounds = new Rect();

        // Resolves the attribute against the context's theme; the TypedArray must be recycled,
        // which happens at the end of the constructor on both branches.
        final TypedArray attributes = context.obtainStyledAttributes(ATTRS);
        Drawable divider = attributes.getDrawable(0);
        // With no drawable, divider stays null and dividerSize stays 0, so getItemOffsets returns
        // zero offsets and onDraw returns at once.
        if (divider == null) {
            Log.w(
                    "Divider",
                    "@android:attr/listDivider was not set in the theme used for this " +
                            "DividerItemDecoration. Please set that attribute all call setDrawable()"
            );
        } else {
            j.f(divider, "drawable");
            this.divider = divider;
            // A fixedSize of -1 takes the drawable's own size; orientation 1 is vertical.
            dividerSize = fixedSize == -1 ?
                    (orientation == 1 ?
                            divider.getIntrinsicHeight() :
                            divider.getIntrinsicWidth())
                    : fixedSize;
        }
        // Stores the same value again, the drawable or null, so both branches leave the field set.
        this.divider = divider;
        attributes.recycle();
    }

    /**
     * Each set bit of defaultsMask replaces the matching argument with its default value.
     */
    public DividerItemDecoration(
            Context context,
            int orientation,
            int fixedSize,
            int leftPadding,
            boolean showLastDivider,
            int defaultsMask
    ) {
        // Bits 4, 8 and 16 reset fixedSize to -1, leftPadding to 0 and showLastDivider to true; no
        // bit touches context or orientation. For example, mask 28 applies all three defaults.
        this(
                context,
                orientation,
                (defaultsMask & 4) != 0 ? -1 : fixedSize,
                (defaultsMask & 8) != 0 ? 0 : leftPadding,
                (defaultsMask & 16) != 0 ? true : showLastDivider
        );
    }

    /**
     * Returns how many visible children get a divider. When showLastDivider is false, it drops one
     * if the last visible child is at position adapter.getItemCount() - 1, so no divider follows the end of
     * the list. Without an adapter this ends in an exception.
     */
    public final int getChildCountExcludingLast(RecyclerView parent) {
        int childCount = parent.getChildCount();
        if (!showLastDivider) {
            // For example, with 10 items and 5 attached children whose last one sits at position
            // 9, this returns 4.
            int childAdapterPosition = parent.getChildAdapterPosition(parent.getChildAt(childCount - 1));
            RecyclerView.Adapter adapter = parent.getAdapter();
            if (adapter == null) {
                j.j();
                throw null;
            }
            j.b(adapter, "parent.adapter!!");
            if (childAdapterPosition == adapter.getItemCount() - 1) {
                childCount--;
            }
        }

        return childCount;
    }

    @Override
    public void onDraw(
            Canvas c,
            RecyclerView parent,
            RecyclerView.State state
    ) {
        j.f(c, "c");
        j.f(parent, "parent");
        j.f(state, "state");

        // With no layout manager or no drawable there is nothing to measure or paint.
        if (parent.getLayoutManager() == null || divider == null) return;
        if (orientation == 1) {
            // The save is paired with the restore after the loop, so the clip applies only to
            // these dividers.
            c.save();
            final int left;
            final int right;
            // When the parent clips to padding, drawing is clipped to the padded area and the line
            // is inset by leftPadding on both ends: width 300, side paddings 10 and leftPadding 16
            // give left 26 and right 274.
            if (parent.getClipToPadding()) {
                left = leftPadding + parent.getPaddingLeft();
                right = parent.getWidth() - parent.getPaddingRight() - this.leftPadding;
                c.clipRect(left, parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
            } else {
                left = this.leftPadding;
                right = parent.getWidth() - this.leftPadding;
            }
            Drawable divider = this.divider;
            int childCount = getChildCountExcludingLast(parent);
            if (divider != null) {
                for (int i = 0; i < childCount; ++i) {
                    View child = parent.getChildAt(i);
                    parent.getDecoratedBoundsWithMargins(child, bounds);
                    // Adding the child's translation makes the line follow items while they
                    // animate; it is drawn upward from the decorated bottom, inside the reserved
                    // gap.
                    int bottom = bounds.bottom + Math.round(child.getTranslationY());
                    int top = bottom - divider.getIntrinsicHeight();
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
            }
            c.restore();
        } else {
            c.save();
            // In this branch leftPadding is not applied, and the line spans the padded height or
            // the full height.
            int top;
            int bottom;
            if (parent.getClipToPadding()) {
                top = parent.getPaddingTop();
                bottom = parent.getHeight() - parent.getPaddingBottom();
                c.clipRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), bottom);
            } else {
                top = 0;
                bottom = parent.getHeight();
            }
            Drawable divider = this.divider;
            int childCount = getChildCountExcludingLast(parent);
            if (divider != null) {
                for (int i = 0; i < childCount; ++i) {
                    View child = parent.getChildAt(i);
                    if (parent.getLayoutManager() != null) {
                        parent.getDecoratedBoundsWithMargins(child, bounds);
                    }
                    // The line ends at the child's decorated right edge plus its horizontal
                    // translation, so it sits inside the gap on the right.
                    int right = bounds.right + Math.round(child.getTranslationX());
                    int left = right - divider.getIntrinsicWidth();
                    divider.setBounds(left, top, right, bottom);
                    divider.draw(c);
                }
            }
            c.restore();
        }
    }

    @Override
    public void getItemOffsets(
            Rect outRect,
            View view,
            RecyclerView parent,
            RecyclerView.State state
    ) {
        j.f(outRect, "outRect");
        j.f(view, "view");
        j.f(parent, "parent");
        j.f(state, "state");

        // Without a drawable no space is reserved, which matches onDraw painting nothing.
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        final RecyclerView.Adapter adapter = parent.getAdapter();
        // With no adapter, outRect is returned without being set, so it keeps whatever values it
        // arrived with.
        if (adapter == null) return;
        final int itemCount = adapter.getItemCount();
        final int childAdapterPosition = parent.getChildAdapterPosition(view);

        // For example, with 10 items the child at position 9 gets zero offsets, so no gap follows
        // the list's end.
        if (!showLastDivider && childAdapterPosition >= itemCount - 1) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Vertical mode reserves dividerSize pixels at the bottom of each item; any other
        // orientation reserves them on the right.
        if (orientation == 1) {
            outRect.set(0, 0, 0, dividerSize);
        } else {
            outRect.set(0, 0, dividerSize, 0);
        }
    }
}
