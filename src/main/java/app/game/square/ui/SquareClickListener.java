/*
 * Handles a tap on one grid square. A target square has its MotionLayout set to progress 1 and
 * reports onCorrect, and the tap counts toward the adapter's choiceCount. Any other square reports
 * onError.
 */
package app.game.square.ui;

import android.view.View;

public final class SquareClickListener implements View.OnClickListener {
    public final SquareGameAdapter adapter;
    public final int position;
    public final SquareGameAdapter.SquareViewHolder holder;

    public SquareClickListener(SquareGameAdapter adapter, int position, SquareGameAdapter.SquareViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        if (this.adapter.targetIndices.contains(this.position)) {
            this.holder.motionContainer.setProgress(1.0F);
            this.adapter.onCorrect.invoke();
            int count;
            this.adapter.correctCount = count = this.adapter.correctCount + 1;
            // onFinish fires only when the count equals choiceCount exactly. With choiceCount 3,
            // the third correct tap finishes the game.
            if (count != this.adapter.choiceCount) {
                return;
            }

            this.adapter.onFinish.invoke();
        } else {
            this.adapter.onError.invoke();
        }

    }
}
