/*
 * Shows a gridSize × gridSize grid of squares and picks choiceCount distinct target positions when
 * the adapter is built. Each bind sets a square's MotionLayout progress to 1 or 0 and attaches a
 * SquareClickListener. That listener checks the target set, increments correctCount and calls
 * onCorrect, onError or onFinish.
 */
package app.game.square.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import b1.t.c.j;

import java.util.HashSet;

import tech.velvivan.jalrivia.full.R;

public final class SquareGameAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final int gridSize;
    public final int choiceCount;
    public final Function0<Unit> onCorrect;
    public final Function0<Unit> onError;
    public final Function0<Unit> onFinish;
    /**
     * Positions of the target squares, filled once in the constructor and only read afterwards.
     */
    public final HashSet<Integer> targetIndices;
    /**
     * Incremented by SquareClickListener on each correct tap and compared with choiceCount there.
     */
    public int correctCount;
    /**
     * Read on each bind, so a change reaches a square only when that square is bound again.
     */
    public boolean showAnswer;

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        j.e(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(this.context);
        View view = layoutInflater.inflate(R.layout.course_item_square_game, parent, false);
        j.d(view, "itemView");
        // SquareItemSizer runs later from the view's message queue, after this method has returned
        // the holder.
        view.post(new SquareItemSizer(view));
        return new SquareGameAdapter.SquareViewHolder(view);
    }


    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        j.e(viewHolder, "holder");
        SquareGameAdapter.SquareViewHolder holder = (SquareGameAdapter.SquareViewHolder)viewHolder;
        // With showAnswer set, only squares whose chosen view is visible (visibility 0 is
        // View.VISIBLE) are reset to 0, and all others keep their current progress.
        if (this.showAnswer) {
            if (holder.chosenSquare.getVisibility() == 0) {
                holder.motionContainer.setProgress(0.0F);
            }
        } else if (this.targetIndices.contains(position) && holder.chosenSquare.getVisibility() != 0) {
            holder.motionContainer.setProgress(1.0F);
        } else {
            holder.motionContainer.setProgress(0.0F);
        }

        // A new listener is attached on every bind, carrying this position and holder.
        holder.normalSquare.setOnClickListener(new SquareClickListener(this, position, holder));
    }


    /**
     * The item id is the position itself, for example 7 for the eighth square.
     */
    public long getItemId(int position) { return (long)position; }

    /**
     * A gridSize of 4 gives 16 squares, at positions 0 to 15.
     */
    public int getItemCount() { return this.gridSize * this.gridSize; }

    public SquareGameAdapter(Context context, int gridSize, int choiceCount, Function0<Unit> onCorrect, Function0<Unit> onError, Function0<Unit> onFinish) {
        super();
        j.e(context, "context");
        j.e(onCorrect, "onCorrect");
        j.e(onError, "onError");
        j.e(onFinish, "onFinish");
        this.context = context;
        this.gridSize = gridSize;
        this.choiceCount = choiceCount;
        this.onCorrect = onCorrect;
        this.onError = onError;
        this.onFinish = onFinish;
        this.targetIndices = new HashSet<>();

        // Draws a position with nextInt(gridSize²) and lets the HashSet drop repeats, looping
        // until exactly choiceCount distinct targets exist. This needs 1 ≤ choiceCount ≤
        // gridSize², or the loop cannot end. For example, gridSize 3 and choiceCount 4 keep
        // drawing from 9 positions until 4 different ones are held.
        do {
            HashSet<Integer> indices = this.targetIndices;
            b1.u.c.a random = b1.u.c.b_3;
            int size = this.gridSize;
            int index = random.nextInt(size * size);
            indices.add(index);
        } while(this.targetIndices.size() != this.choiceCount);

    }

    /**
     * Looks up the plain square, the chosen square and the motion container once per item view, so
     * that binding and clicks reuse them.
     */
    public static final class SquareViewHolder extends RecyclerView.ViewHolder {
        public final View normalSquare;
        public final View chosenSquare;
        public final MotionLayout motionContainer;

        public SquareViewHolder(View itemView) {
            super(itemView);
            j.e(itemView, "itemView");
            View view = itemView.findViewById(R.id.view_normal_square);
            j.d(view, "itemView.view_normal_square");
            this.normalSquare = view;
            view = itemView.findViewById(R.id.view_chosen_square);
            j.d(view, "itemView.view_chosen_square");
            this.chosenSquare = view;
            MotionLayout layout = (MotionLayout)itemView.findViewById(R.id.motion_container_square);
            j.d(layout, "itemView.motion_container_square");
            this.motionContainer = layout;
        }
    }
}
