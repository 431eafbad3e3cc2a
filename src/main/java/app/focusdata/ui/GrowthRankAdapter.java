/*
 * Shows growth-ranking rows from a list whose first entry is displayed as rank 4, so each shown
 * index is position plus four. At most one row is highlighted: selectedPosition, -1 for none,
 * decides colours and background on each bind. RankItemClickListener sets it, rebinds every row
 * and reports the shown rank together with the user id. rowListeners keeps one listener per
 * position across those rebinds, so the one-second throttle holds.
 */
package app.focusdata.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.model.GrowthRankModel;

import b1.Unit;
import b1.t.b.Function2;
import b1.t.c.Intrinsics;

import java.util.List;

import tech.velvivan.jalrivia.full.R;

/**
 * 成长排行榜适配器
 *
 */
public final class GrowthRankAdapter extends RecyclerView.Adapter {
    /**
     * Stored as given, not copied; getItemCount and onBindViewHolder read it directly, so later
     * changes to the caller's list appear after a notify.
     */
    public final List<GrowthRankModel> items;
    /**
     * May be null, in which case rows get no click listener. When set, it is called with the shown
     * rank and the user id.
     */
    public final Function2<Integer, Long, Unit> onItemClick;
    /**
     * Resolved once from base_colorPrimary; used for all text in the selected row.
     */
    public final int selectedColor;
    /**
     * Position of the highlighted row, or -1 so that no row matches.
     */
    public int selectedPosition;
    public final LayoutInflater inflater;
    /**
     * One click listener per row position, so its click time survives the rebind its click starts.
     */
    private final SparseArray<RankItemClickListener> rowListeners = new SparseArray<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final GrowthRankViewHolder holder = (GrowthRankViewHolder) viewHolder;

        final GrowthRankModel rankItem = items.get(position);
        TextView rankIndexView = holder.rankIndexView;
        // Position 0 shows "4" and position 5 shows "9".
        String rankIndex = String.valueOf(position + 3 + 1);
        rankIndexView.setText(rankIndex);
        holder.nameView.setText(rankItem.username);
        holder.classView.setText(rankItem.className);
        // focusDuration gets a "min" suffix, e.g. 25 is shown as 25min.
        holder.durationView.setText(rankItem.focusDuration + "min");

        if (position == selectedPosition) {
            holder.rankIndexView.setTextColor(selectedColor);
            holder.nameView.setTextColor(selectedColor);
            holder.classView.setTextColor(selectedColor);
            holder.durationView.setTextColor(selectedColor);
            holder.containerView.setBackgroundResource(R.drawable.focusdata_item_checked_background);
        } else {
            // Every colour and background is set on each bind because holders are recycled;
            // leaving any out would carry a highlight over to a reused row.
            holder.rankIndexView.setTextColor(Color.BLACK);
            holder.nameView.setTextColor(Color.BLACK);
            holder.classView.setTextColor(Color.BLACK);
            holder.durationView.setTextColor(Color.BLACK);

            // Unselected rows alternate, even positions grey and odd positions plain; the selected
            // row's checked background takes precedence.
            if (position % 2 == 0) {
                holder.containerView.setBackgroundResource(R.drawable.focusdata_item_grey_background);
            } else {
                holder.containerView.setBackgroundResource(R.drawable.focusdata_item_background);
            }
        }

        if(onItemClick != null) {
            // Reusing the stored listener keeps its lastClickTime and the rankItem captured when
            // it was first made for this position.
            RankItemClickListener rowListener = rowListeners.get(position);
            if (rowListener == null) {
                rowListener = new RankItemClickListener(1000L, rankItem, this, holder, position);
                rowListeners.put(position, rowListener);
            }
            holder.containerView.setOnClickListener(rowListener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.e(parent, "parent");

        View itemView = inflater.inflate(R.layout.focusdata_item_growth_rank, parent, false);
        Intrinsics.d(itemView, "itemView");
        return new GrowthRankViewHolder(itemView);
    }

    public GrowthRankAdapter(Context context, List<GrowthRankModel> data,
                             Function2<? super Integer, ? super Long, Unit> itemClickListener) {
        super();

        Intrinsics.e(context, "context");
        Intrinsics.e(data, "data");

        this.items = data;
        this.onItemClick = (Function2<Integer, Long, Unit>) itemClickListener;
        // No row is highlighted until the first accepted click.
        selectedPosition = -1;
        selectedColor = x0.h.c.a.b(context, R.color.base_colorPrimary);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * 辅助类
     */
    public static final class GrowthRankViewHolder extends RecyclerView.ViewHolder {
        public final TextView rankIndexView;
        public final TextView nameView;
        public final TextView classView;
        public final TextView durationView;
        public final ConstraintLayout containerView;

        public GrowthRankViewHolder(View itemView) {
            super(itemView);
            Intrinsics.e(itemView, "itemView");

            AppCompatTextView indexText = itemView.findViewById(R.id.tv_rank_index);
            Intrinsics.d(indexText, "itemView.tv_rank_index");
            this.rankIndexView = indexText;

            AppCompatTextView nameText = itemView.findViewById(R.id.tv_rank_name);
            Intrinsics.d(nameText, "itemView.tv_rank_name");
            this.nameView = nameText;

            AppCompatTextView classText = itemView.findViewById(R.id.tv_rank_class);
            Intrinsics.d(classText, "itemView.tv_rank_class");
            this.classView = classText;

            AppCompatTextView durationText = itemView.findViewById(R.id.tv_rank_duration);
            Intrinsics.d(durationText, "itemView.tv_rank_duration");
            this.durationView = durationText;

            ConstraintLayout container = itemView.findViewById(R.id.container_item_rank);
            Intrinsics.d(container, "itemView.container_item_rank");
            this.containerView = container;
        }
    }
}
