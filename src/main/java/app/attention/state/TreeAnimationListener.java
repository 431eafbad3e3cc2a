/*
 * Watches a ValueAnimator's progress and runs callbacks once each as the animation crosses set
 * fractions. The caller passes in the three Ref.BooleanRef flags and so owns them: it can share
 * them between listeners or clear them, and a flag that is already true keeps its callback from
 * running again. The second and third checks run only when count is positive.
 */
package app.attention.state;

import android.animation.ValueAnimator;

public final class TreeAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final kotlin.jvm.internal.Ref.BooleanRef _firstThresholdReached;
    public final b1.t.b.a _onFirstThreshold;
    public final int count;
    public final kotlin.jvm.internal.Ref.BooleanRef _secondThresholdReached;
    public final b1.t.b.a _onSecondThreshold;
    public final kotlin.jvm.internal.Ref.BooleanRef _thirdThresholdReached;

    public TreeAnimationListener(kotlin.jvm.internal.Ref.BooleanRef firstThresholdReached, b1.t.b.a onFirstThreshold, int count,
            kotlin.jvm.internal.Ref.BooleanRef secondThresholdReached, b1.t.b.a onSecondThreshold, kotlin.jvm.internal.Ref.BooleanRef thirdThresholdReached) {
        this._firstThresholdReached = firstThresholdReached;
        this._onFirstThreshold = onFirstThreshold;
        this.count = count;
        this._secondThresholdReached = secondThresholdReached;
        this._onSecondThreshold = onSecondThreshold;
        this._thirdThresholdReached = thirdThresholdReached;
    }

    // Each callback fires once, when the animation first passes its threshold.
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (!this._firstThresholdReached.element) {
            // Because the flag stays set, a restarted or reversed animation will not run this
            // callback again unless the caller clears the flag.
            if (valueAnimator.getAnimatedFraction() >= 0.8f) {
                this._firstThresholdReached.element = true;
                this._onFirstThreshold.a();
            }
        }
        // When count is positive, _onSecondThreshold runs twice per pass, at 0.2 and at 0.8; when
        // count is 0 or less it never runs. If one update jumps from 0.1 to 0.9, the first
        // callback runs, then the second callback runs twice.
        if (this.count > 0) {
            if (!this._secondThresholdReached.element) {
                if (valueAnimator.getAnimatedFraction() >= 0.2f) {
                    this._secondThresholdReached.element = true;
                    this._onSecondThreshold.a();
                }
            }
        }
        if (this.count > 0) {
            if (!this._thirdThresholdReached.element) {
                if (valueAnimator.getAnimatedFraction() >= 0.8f) {
                    this._thirdThresholdReached.element = true;
                    this._onSecondThreshold.a();
                }
            }
        }
    }
}
