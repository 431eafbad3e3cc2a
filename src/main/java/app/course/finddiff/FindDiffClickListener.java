/*
 * Handles a tap on one find-the-difference cell. It shows a right or wrong mark and fades it in.
 * When the fade ends, it hides the mark, updates the game's streaks and difficulty, reports the
 * result through the adapter's onAnswered, and shows a new question. Clicks are filtered both per
 * listener and across all listeners through a static timestamp, so only one answer is handled at a
 * time.
 */
package app.course.finddiff;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import tech.velvivan.jalrivia.full.R;

public final class FindDiffClickListener implements View.OnClickListener {

    public long lastClickTime;

    /**
     * Static, so every cell's listener shares it. Once any cell accepts a click, all cells reject
     * clicks until 1000 ms have passed or the animation end resets the value to 0.
     */
    private static long lastAnswerClickTime;

    public FindDiffClickListener(long interval, final FindDiffAdapter findDiffAdapter, final int position, final int correctPosition, final FindDiffAdapter.FindDiffViewHolder findDiffViewHolder) {
        this.adapter = findDiffAdapter;
        this.position = position;
        this.correctPosition = correctPosition;
        this.holder = findDiffViewHolder;
    }

    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // Clicks within 1000 ms of the last accepted click on this listener, or while another
        // cell's answer is still pending, are ignored.
        // lastClickTime starts at 0, so the first click always passes.
        if (currentTimeMillis - this.lastClickTime > 1000 && currentTimeMillis - lastAnswerClickTime > 1000) {

            lastClickTime = currentTimeMillis;
            lastAnswerClickTime = currentTimeMillis;
            int clickedPosition = this.position;
            int rightPosition = this.correctPosition;
            if (clickedPosition == rightPosition) {
                this.holder.image.setImageResource(R.drawable.course_ic_right);
            } else {
                this.holder.image.setImageResource(R.drawable.course_ic_wrong);
            }
            // The mark starts fully transparent but visible, so the later alpha animation to 1
            // fades it in.
            this.holder.image.setAlpha(0.0f);
            this.holder.image.setVisibility(View.VISIBLE);

            final FindDiffAdapter.FindDiffViewHolder findDiffViewHolder = this.holder;
            // Looking up iv_bingo on the image yields the same view, because View.findViewById
            // matches the view's own id first.
            AppCompatImageView imageView = (AppCompatImageView) findDiffViewHolder.image.findViewById(R.id.iv_bingo);
            final FindDiffClickListener clickListener = this;
            imageView.animate().alpha(1.0f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);

                    FindDiffClickListener findDiffClickListener = clickListener;
                    findDiffClickListener.holder.image.setVisibility(View.GONE);
                    FindDiffGame findDiffGame = findDiffClickListener.adapter.game;

                    int answeredPosition = findDiffClickListener.position;
                    int expectedPosition = findDiffClickListener.correctPosition;
                    // Correctness comes from the positions captured at bind time, not from the
                    // game's current question.
                    if (answeredPosition == expectedPosition) {
                        // A right answer clears the wrong streak. A wrong answer adds to
                        // wrongStreak and clears rightStreak.
                        findDiffGame.wrongStreak = 0;
                        findDiffGame.rightStreak++;
                    } else {
                        findDiffGame.rightStreak = 0;
                        findDiffGame.wrongStreak++;
                    }

                    // 连续答对5次升级难度，答错一次降级难度
                    if (findDiffGame.rightStreak >= 5) {
                        // Difficulty only moves between 0 and 1. Five rights in a row at 0 raise
                        // it to 1; at 1 they leave it unchanged. In both cases the streak restarts
                        // at 0.
                        int difficulty = findDiffGame.difficulty;
                        if (difficulty < 1) {
                            findDiffGame.difficulty = difficulty + 1;
                        }
                        findDiffGame.rightStreak = 0;
                    }
                    // wrongStreak is at least 1 after any wrong answer, so every wrong answer
                    // drops difficulty 1 to 0 at once and resets the counter.
                    if (findDiffGame.wrongStreak >= 1) {
                        int difficulty = findDiffGame.difficulty;
                        if (difficulty > 0) {
                            findDiffGame.difficulty = difficulty - 1;
                        }
                        findDiffGame.wrongStreak = 0;
                    }
                    // The callback runs after the difficulty update but before the new question is
                    // generated. It therefore sees the adjusted difficulty and the old question.
                    Function1<? super Boolean, Unit> callback = findDiffClickListener.adapter.onAnswered;
                    if (callback != null) {
                        callback.invoke(answeredPosition == expectedPosition);
                    }



                    FindDiffAdapter findDiffAdapter = findDiffClickListener.adapter;
                    // The new question must exist before notifyDataSetChanged, because rebinding
                    // reads allItems and currentItem.itemPosition to build fresh listeners.
                    findDiffAdapter.game.generateQuestion();
                    findDiffAdapter.notifyDataSetChanged();
                    // Clearing the shared timestamp lets the next click on any cell pass at once,
                    // instead of waiting out the rest of the 1000 ms.
                    lastAnswerClickTime = 0;
                }


            });
        }
    }

    public final FindDiffAdapter adapter;
    public final int position;
    public final int correctPosition;
    public final FindDiffAdapter.FindDiffViewHolder holder;
}
