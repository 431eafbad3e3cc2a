/*
 * Shows student-ranking rows with rank, avatar, name, class and focus coins from a RankModel list.
 * The first three positions draw their rank as a medal image sized 50dp square, and the rest draw
 * it as plain text. Each bind attaches a new StudentRankClickListener, which throttles taps and
 * passes the row's RankModel to onItemClick.
 */
package app.focusdata.ui;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ViewUtils;
import app.model.RankModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import b1.t.c.Intrinsics;

import java.util.List;

import tech.velvivan.jalrivia.full.R;

/**
 * 学生排行榜适配器
 *
 */
public final class StudentRankAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Not final, so it can be replaced by another list; getItemCount reads it on each call, so a
     * notify is needed after changing it.
     */
    public List<RankModel> items;
    public final Function1<RankModel, Unit> onItemClick;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final StudentRankViewHolder holder = (StudentRankViewHolder) viewHolder;

        final RankModel item = this.items.get(position);
        holder.nameView.setText(item.name);
        holder.classView.setText(item.className);
        holder.coinView.setText(String.valueOf(item.focusCoin));

        ViewUtils.loadAvatar(holder.avatarView, item.avatar, null);

        Integer rankDrawableId = null;
        // The text comes from item.rank, but the medal below is chosen by list position.
        String rankText = String.valueOf(item.rank);

        // Positions 0, 1 and 2 get gold, silver and bronze; any other position leaves
        // rankDrawableId null.
        switch (position) {
            case 0:
                rankDrawableId = R.drawable.focusdata_ic_rank_gold;
                break;
            case 1:
                rankDrawableId = R.drawable.focusdata_ic_rank_silver;
                break;
            case 2:
                rankDrawableId = R.drawable.focusdata_ic_rank_bronze;
                break;
            default:
                break;
        }

        TextView it = holder.rankView;
        if (rankDrawableId == null) {
            // Rows past the third show only the number, e.g. rank 12 as "12"; setText also
            // replaces any medal span the recycled view held.
            it.setText(rankText);
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // The span draws the drawable in place of the rank text, so medal rows show the image
            // rather than the digits.
            ImageSpan span = new ImageSpan(this.context, rankDrawableId);
            Drawable drawable = span.getDrawable();
            Intrinsics.d(drawable, "drawable");
            // Sets the medal to 50dp by 50dp, converted to pixels.
            Rect rect = new Rect(0, 0,
                    ViewUtils.dpToPx(50.0F), ViewUtils.dpToPx(50.0F));
            drawable.setBounds(rect);
            int start = builder.length();
            builder.append(rankText);
            // The span covers the whole rank text, from 0 to its length; INCLUSIVE_EXCLUSIVE would
            // extend it only to text inserted at its start.
            builder.setSpan(span, start, builder.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // SpannedString makes an immutable copy of the builder for the TextView.
            it.setText(new SpannedString(builder));
        }

        View itemView = holder.itemView;
        Intrinsics.d(itemView, "holder.itemView");
        // A new listener on each bind, so its throttle restarts at zero for a recycled row.
        itemView.setOnClickListener(new StudentRankClickListener(1000L,
                item, this, holder, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.e(parent, "parent");

        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.focusdata_item_student_rank, parent, false);
        Intrinsics.d(itemView, "itemView");
        return new StudentRankViewHolder(itemView);
    }

    public StudentRankAdapter(Context context, List<RankModel> data,
                              Function1<? super RankModel, Unit> listener) {
        super();
        Intrinsics.e(context, "context");
        Intrinsics.e(data, "data");
        Intrinsics.e(listener, "listener");

        this.context = context;
        this.items = data;
        // Called with the tapped row's RankModel.
        this.onItemClick = (Function1<RankModel, Unit>) listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class StudentRankViewHolder extends RecyclerView.ViewHolder {
        public final TextView rankView;
        public final ImageView avatarView;
        public final TextView nameView;
        public final TextView classView;
        public final TextView coinView;

        public StudentRankViewHolder(View itemView) {
            super(itemView);
            Intrinsics.e(itemView, "itemView");

            TextView rankText = itemView.findViewById(R.id.tv_item_rank);
            Intrinsics.d(rankText, "itemView.tv_item_rank");
            this.rankView = rankText;

            ImageView avatarImage = itemView.findViewById(R.id.iv_avatar_item_rank);
            Intrinsics.d(avatarImage, "itemView.iv_avatar_item_rank");
            this.avatarView = avatarImage;

            TextView nameText = itemView.findViewById(R.id.tv_name_item_rank);
            Intrinsics.d(nameText, "itemView.tv_name_item_rank");
            this.nameView = nameText;

            TextView classText = itemView.findViewById(R.id.tv_class_item_rank);
            Intrinsics.d(classText, "itemView.tv_class_item_rank");
            this.classView = classText;

            TextView coinText = itemView.findViewById(R.id.tv_focus_coin_item_rank);
            Intrinsics.d(coinText, "itemView.tv_focus_coin_item_rank");
            this.coinView = coinText;
        }
    }
}
