/*
 * Sets a TextureProgressBar's animating flag to true when an animation it listens to starts. The
 * cancel, end and repeat callbacks only check their argument, so nothing here sets the flag back
 * to false.
 */
package course.dialog.feedback;

import android.animation.Animator;

import b1.t.c.Intrinsics;

import tech.velvivan.jalrivia.course.ui.widget.TextureProgressBar;

public final class ProgressAnimationStartListener implements Animator.AnimatorListener {
   public final TextureProgressBar progressBar;

   @Override
    public void onAnimationStart(Animator animation) {
      Intrinsics.f(animation, "animator");
      // This writes the bar's public field directly, and the flag stays true after the animation
      // ends or is cancelled.
      ProgressAnimationStartListener.this.progressBar.animating = true;
    }

    public ProgressAnimationStartListener(TextureProgressBar bar) {
        progressBar = bar;

    }


    @Override
    public void onAnimationCancel(Animator animation) {
      Intrinsics.f(animation, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animation) {
      Intrinsics.f(animation, "animator");
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
      Intrinsics.f(animation, "animator");
    }


}
