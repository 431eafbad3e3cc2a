/*
 * A nine-cell RecyclerView adapter for a find-the-odd-one game. It owns a FindDiffGame, generates
 * the first question when constructed, and binds each cell to the entry in the game's allItems at
 * the same position. Each bind attaches a FindDiffClickListener that carries the cell's position
 * and the current answer position. That listener scores the click, updates the game and calls
 * notifyDataSetChanged, so every cell rebinds to the next question. Callers observe results by
 * setting onAnswered, which may stay null.
 */
package app.course.finddiff;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import b1.t.c.Intrinsics;

import tech.velvivan.jalrivia.course.dimension.diff.FindDiffGameItem;
import tech.velvivan.jalrivia.full.R;

public final class FindDiffAdapter extends RecyclerView.Adapter<FindDiffAdapter.FindDiffViewHolder> {


    public FindDiffAdapter(Context context) {
        Intrinsics.e(context, "context");
        this.context = context;
        // Mask 2 makes FindDiffGame ignore the difficulty argument and start at 0.
        // generateQuestion must run before the first bind, because allItems starts empty.
        game = new FindDiffGame(9, 0, 2);
        this.game.generateQuestion();
    }

    @Override
    public int getItemCount() {
        // Fixed at 9 to match allItems, which generateQuestion fills with eight decoys plus the
        // current item.
        return 9;
    }

    @Override
    public void onBindViewHolder(FindDiffViewHolder viewHolder, int position) {

        FindDiffViewHolder holder = viewHolder;
        Intrinsics.e(holder, "holder");
        final FindDiffGame findDiffGame = this.game;
        // The answer position is read at bind time and captured by the listener. A listener from
        // an older question keeps that question's answer until the rebind replaces it.
        final int correctPosition = findDiffGame.currentItem.itemPosition;
        FindDiffGameItem findDiffGameItem = holder.gameItem;
        FindDiffItemProperty findDiffItemProperty = this.game.allItems.get(position);
        Intrinsics.d(findDiffItemProperty, "allGroupAnswerProperty[position]");
        findDiffGameItem.setUpWithItemProperty(findDiffItemProperty);
        holder.gameItem.setOnClickListener(new FindDiffClickListener(1000L, this, position, correctPosition, holder));
    }

    @Override
    public FindDiffViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        ViewGroup parent = viewGroup;
        Intrinsics.e(parent, "parent");

        View inflate = LayoutInflater.from(this.context)
                .inflate(R.layout.course_item_find_diff, parent, false);
        Intrinsics.d(inflate, "itemView");

        return new FindDiffViewHolder(inflate);
    }

    /**
     * 上下文
     */
    public final Context context;


    /**
     * 游戏
     */
    public final FindDiffGame game;

    /**
     * 作答后回调，参数为是否答对
     */
    public Function1<? super Boolean, Unit> onAnswered;

    public static final class FindDiffViewHolder extends RecyclerView.ViewHolder {
        /**
         * 显示对错图片
         */
        public final ImageView image;

        public final FindDiffGameItem gameItem;

        public FindDiffViewHolder(View view) {
            super(view);
            Intrinsics.e(view, "itemView");
            View findViewById = view.findViewById(R.id.iv_bingo);
            Intrinsics.d(findViewById, "itemView.iv_bingo");
            this.image = (AppCompatImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.item_game);
            Intrinsics.d(findViewById2, "itemView.item_game");
            this.gameItem = (FindDiffGameItem) findViewById2;
        }
    }
}
