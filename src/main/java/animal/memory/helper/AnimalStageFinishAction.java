/*
 * Runs when a stage ends; AnimalSetupTask passes it to AnimalMoveController as onStageFinish. It
 * sets and blinks the tv_next_stage prompt, then adds a time-based score for the current stage to
 * the view model. It also makes the stage container clickable, which continues through
 * NextStageClickListener.
 */
package animal.memory.helper;

import android.animation.ObjectAnimator;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import tech.velvivan.jalrivia.course.dimension.animal.AnimalMemoryFragment;
import tech.velvivan.jalrivia.full.R;

import x0.n.e0;

public final class AnimalStageFinishAction extends b1.t.c.i implements b1.t.b.a {
    @Override
    public Object a() {
        AnimalMemoryFragment fragment = (AnimalMemoryFragment) this.b_3;
        // After the last stage the prompt switches to the finish-training text; otherwise it keeps
        // its text.
        if (fragment.getViewModel().isStageComplete()) {
            ((AppCompatTextView) fragment.findCachedViewById(R.id.tv_next_stage))
                    .setText(R.string.course_click_to_finish_training);
        }
        // Alpha runs 0, 1, 0 over 2 s. A repeat count of -1 repeats without end, so the prompt
        // keeps blinking until the animator is cancelled.
        ObjectAnimator animator = ObjectAnimator.ofFloat((AppCompatTextView) fragment.findCachedViewById(R.id.tv_next_stage),
                View.ALPHA, new float[]{0.0F, 1.0F, 0.0F});
        animator.setDuration(2000L);
        animator.setRepeatCount(-1);
        animator.start();
        // Whole seconds since AnimalSetupTask stamped elapsedTime; the division truncates, so 4999
        // ms counts as 4.
        long elapsed = (System.currentTimeMillis() - fragment.elapsedTime) / 1000L;
        AnimalMemoryViewModel viewModel = fragment.getViewModel();
        int elapsedSecond = (int) elapsed;
        // Only keys 1 to 7 exist; any other stageIndex gives null, and the score is left
        // unchanged.
        AnimalStage stage = AnimalStages.stages.get(viewModel.stageIndex);
        if (stage != null) {
            // stage score shrinks with the time taken, clamped to [scoreMin, scoreMax]
            e0<Integer> score = viewModel.score;
            Integer current = score.d();
            // A score holder with no value counts as 0.
            int currentScore = current == null ? 0 : current;
            int scoreMax = stage.scoreMax;
            // Stage 3 (max 12, answer 4, min 0): 10 s gives 12 - 10 + 4 = 6; 2 s gives 14, capped
            // to 12; 20 s gives -4, raised to 0.
            int stageScore = scoreMax - elapsedSecond + stage.answerSecond;
            int scoreMin = stage.scoreMin;
            if (stageScore < scoreMin) {
                stageScore = scoreMin;
            }
            score.k(currentScore + (stageScore <= scoreMax ? stageScore : scoreMax));
        }
        ((ConstraintLayout) fragment.findCachedViewById(R.id.container_animal_stage))
                .setOnClickListener(new NextStageClickListener(fragment));
        return b1.m.a;
    }

    public AnimalStageFinishAction(AnimalMemoryFragment fragment) {
        super(0, fragment, AnimalMemoryFragment.class, "onStageFinish", "onStageFinish()V", 0);
    }
}
