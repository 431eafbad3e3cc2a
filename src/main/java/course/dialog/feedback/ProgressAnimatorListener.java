/*
 * Animator listener whose only effect is clearing the progress bar's animating flag when an
 * animation ends.
 */
package course.dialog.feedback;

import android.animation.Animator;

import b1.t.c.Intrinsics;

import tech.velvivan.jalrivia.course.ui.widget.TextureProgressBar;

/**
 * 进度条动画监听。
 */
public final class ProgressAnimatorListener implements Animator.AnimatorListener {
	public final TextureProgressBar bar;

	@Override
	public void onAnimationCancel(Animator animator) {
		Intrinsics.f(animator, "animator");
	}

	@Override
	public void onAnimationEnd(Animator animator) {
		Intrinsics.f(animator, "animator");
		// A cancelled animator also reports end after cancel, so the flag clears on cancel too.
		this.bar.animating = false;
	}

	@Override
	public void onAnimationRepeat(Animator animator) {
		Intrinsics.f(animator, "animator");
	}

	@Override
	public void onAnimationStart(Animator animator) {
		Intrinsics.f(animator, "animator");
	}

	public ProgressAnimatorListener(TextureProgressBar bar) {
		this.bar = bar;
	}
}
