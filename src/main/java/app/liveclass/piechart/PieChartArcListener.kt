/*
 * Animation update listener that resizes a slice's drawing rectangle inside the chart on each
 * frame and then asks the chart to redraw.
 */
package app.liveclass.piechart

import android.animation.ValueAnimator
import tech.velvivan.jalrivia.liveclass.ui.widgets.LiveClassPieChart

class PieChartArcListener(
    private val pieState: LiveClassPieChart.Slice,
    private val chart: LiveClassPieChart
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animator must produce Float values, or this cast throws.
        val imageBounds = animator.animatedValue as Float
        val bounds = pieState.rectF

        // Keep the bounds square, inset by the animated value on every side
        if (chart.centerX > chart.centerY) {
            // Example: centerX 300, centerY 200, height 400 and value 10 give left 110, top 10,
            // right 490 and bottom 390, which is a 380 by 380 square.
            bounds.left = (chart.centerX - chart.centerY) + imageBounds
            bounds.top = imageBounds
            bounds.right = (chart.centerX + chart.centerY) - imageBounds
            bounds.bottom = (chart.height) - imageBounds
        } else {
            // This branch also runs when centerX equals centerY.
            bounds.left = (imageBounds)
            bounds.top = (chart.centerY - chart.centerX) + imageBounds
            bounds.right = (chart.width) - imageBounds
            bounds.bottom = (chart.centerY + chart.centerX) - imageBounds
        }
        chart.postInvalidate()
    }
}
