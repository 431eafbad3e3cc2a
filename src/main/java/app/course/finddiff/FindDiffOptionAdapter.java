/*
 * Shows one item's look as a nine-cell pattern. Every cell is the same tinted shape icon, and only
 * the cells listed in the item's mode group are visible. The property is fixed at construction.
 * Its modeIndex, shapeIdIndex and colorIdIndex must be valid table indices, because -1 would make
 * the list lookups throw.
 */
package app.course.finddiff;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import b1.t.c.Intrinsics;

import app.base.ViewUtils;

public final class FindDiffOptionAdapter extends RecyclerView.Adapter<FindDiffOptionAdapter.FindDiffOptionViewHolder> {

    public FindDiffOptionAdapter(Context context__, FindDiffItemProperty property__) {
        Intrinsics.e(context__, "context");
        Intrinsics.e(property__, "property");

        this.context = context__;
        this.property = property__;
    }


    @Override
    public int getItemCount() {
        return 9;
    }

    @Override
    public void onBindViewHolder(FindDiffOptionViewHolder viewHolder, int i) {
        FindDiffOptionViewHolder holder = viewHolder;
        Intrinsics.e(holder, "holder");
        // Cells outside the mode group become INVISIBLE rather than GONE, so they keep their space
        // and the visible cells stay in their slots. For example, mode 2 shows cells 3, 4 and 5.
        List<Integer> allModesIndex = FindDiffGame.modeGroups.get(this.property.modeIndex);
        if (!allModesIndex.contains(i)) {
            View view = holder.itemView;
            Intrinsics.d(view, "(holder.itemView)");
            view.setVisibility(View.INVISIBLE);
        } else {
            holder.itemView.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public FindDiffOptionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        ViewGroup parent__ = viewGroup;
        Intrinsics.e(parent__, "parent");
        // Icon and tint are set only when a view is created. This works because every cell shows
        // the same property, so binding only has to toggle visibility.
        int shapeIcon = FindDiffGame.shapeIconGroups.get(this.property.shapeIdIndex).get(this.property.isFill ? 1 : 0);
        ImageView imageView = new ImageView(this.context);
        // Each cell is a plain ImageView, 38 dp square, converted to pixels with ViewUtils.dpToPx.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewUtils.dpToPx(38.0f), ViewUtils.dpToPx(38.0f)));
        imageView.setImageResource(shapeIcon);
        imageView.setColorFilter(ContextCompat.getColor(this.context, FindDiffGame.colorIds.get(this.property.colorIdIndex)));
        return new FindDiffOptionViewHolder(imageView);

    }

    public static final class FindDiffOptionViewHolder extends RecyclerView.ViewHolder {

        public FindDiffOptionViewHolder(View itemView__) {
            super(itemView__);
            Intrinsics.e(itemView__, "itemView");
        }
    }

    /**
     * 上下文
     */
    public final Context context;


    public final FindDiffItemProperty property;
}
