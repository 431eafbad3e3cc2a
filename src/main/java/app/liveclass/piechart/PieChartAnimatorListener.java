/*
 * Rebuilds a LiveClassPieChart once an animation ends: it clears the chart's slices, applies the
 * start and end values and indices captured at construction, and then plays the chart's entry
 * animation. Start, repeat and cancel do nothing beyond the argument checks.
 */
package app.liveclass.piechart;

import android.animation.Animator;

import b1.t.c.Intrinsics;

import tech.velvivan.jalrivia.liveclass.ui.widgets.LiveClassPieChart;

public final class PieChartAnimatorListener implements Animator.AnimatorListener {
    public final LiveClassPieChart chart;
    public final int startValue;
    public final int endValue;
    public final int startIndex;
    public final int endIndex;

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.f(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.f(animator, "animator");
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.f(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.f(animator, "animator");
        this.chart.slices.clear();
        this.chart.setData(this.startValue, this.endValue, this.startIndex, this.endIndex);
        this.chart.playEntryAnimation();
    }

    public PieChartAnimatorListener(LiveClassPieChart chart, int startValue, int endValue, int startIndex, int endIndex) {
        this.chart = chart;
        this.startValue = startValue;
        this.endValue = endValue;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }
}
