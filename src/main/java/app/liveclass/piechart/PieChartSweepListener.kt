/*
 * Animation update listener that moves a slice's rectangle using the fixed insets and sizes passed
 * in at construction, then requests a redraw.
 */
package app.liveclass.piechart

import android.animation.ValueAnimator
import tech.velvivan.jalrivia.liveclass.ui.widgets.LiveClassPieChart

class PieChartSweepListener(
    private val pieState: LiveClassPieChart.Slice,
    private val insetLeft: Float,
    private val offset: Float,
    private val boundWidth: Float,
    private val boundHeight: Float,
    private val chart: LiveClassPieChart
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        val value = animator.animatedValue as Float
        val bounds = pieState.rectF
        // Bounds are only adjusted when the chart is wider than tall
        if (chart.centerX > chart.centerY) {
            // Example: value 20, insetLeft 5, offset 3, boundWidth 400 and boundHeight 300 give
            // left 20, top 18, right 385 and bottom 285.
            bounds.left = value
            bounds.top = (value - insetLeft) + offset
            bounds.right = (boundWidth) - (value - insetLeft)
            bounds.bottom = (boundHeight) - (value - insetLeft)
        }
        // A redraw is requested even when the bounds were left alone.
        chart.postInvalidate()
    }
}
