/*
 * Runnable that pushes one attention distribution into the distribution fragment's pie chart. It
 * does nothing when all four counts are zero or the chart's animating flag is already set;
 * otherwise it sets that flag. When the chart already has slices, every slice is animated at once
 * and the new counts are handed to the animation set's listener; when it has none, the counts are
 * set directly and the entry animation plays.
 */
package liveclass.dialogs;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.RectF;

import app.teaching.model.AttentionDistribution;
import app.liveclass.piechart.PieChartAnimatorListener;
import app.liveclass.piechart.PieChartSweepListener;

import java.util.ArrayList;
import java.util.Objects;

import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.liveclass.ui.fragments.DistributionFragment;
import tech.velvivan.jalrivia.liveclass.ui.widgets.LiveClassPieChart;

public final class PieChartAnimationRunner implements Runnable {
    public final DistributionFragment.DistributionObserver owner;
    public final AttentionDistribution plan;

    @Override
    public final void run() {
        LiveClassPieChart chart = (LiveClassPieChart) this.owner.fragment.findViewCached(R.id.pie_chart);
        AttentionDistribution distribution = this.plan;
        int failureNumber = distribution.failureNumber;
        int lowNumber = distribution.lowNumber;
        int mediumNumber = distribution.mediumNumber;
        int highNumber = distribution.highNumber;
        Objects.requireNonNull(chart);
        // The animating flag stops a second run from starting another animation on top of one in
        // progress.
        if ((failureNumber != 0 || lowNumber != 0 || mediumNumber != 0 || highNumber != 0) && !chart.animating) {
            chart.animating = true;
            if (!chart.slices.isEmpty()) {
                AnimatorSet set = new AnimatorSet();
                Iterable slices = chart.slices;
                ArrayList<Animator> animators = new ArrayList<>(y0.o.a.i.y(slices, 10));
                for (LiveClassPieChart.Slice slice : (Iterable<LiveClassPieChart.Slice>) slices) {
                    RectF rect = slice.getRectF();
                    float left = rect.left;
                    float top = rect.top;
                    float right = rect.right;
                    float bottom = rect.bottom;
                    // Three keyframes: the slice's left edge, a point animationDistance further
                    // left, then the chart centre; e.g. left 100, distance 20, centerX 300 runs
                    // 100, 80, 300.
                    ValueAnimator animator = ValueAnimator.ofFloat(left, left - chart.animationDistance, chart.centerX);
                    animator.setDuration(400L);
                    // The update listener gets the slice, its starting bounds and the chart.
                    animator.addUpdateListener(new PieChartSweepListener(slice, left, top, right, bottom, chart));
                    animators.add(animator);
                }
                set.playTogether(animators);
                // The new counts go to the set's listener rather than being applied here.
                set.addListener(new PieChartAnimatorListener(chart, failureNumber, lowNumber, mediumNumber, highNumber));
                set.start();
            } else {
                // An empty chart has nothing to move, so it takes the data immediately and plays
                // its entry animation instead.
                chart.setData(failureNumber, lowNumber, mediumNumber, highNumber);
                chart.playEntryAnimation();
            }
        }
    }

    public PieChartAnimationRunner(DistributionFragment.DistributionObserver owner, AttentionDistribution plan) {
        this.owner = owner;
        this.plan = plan;
    }
}
