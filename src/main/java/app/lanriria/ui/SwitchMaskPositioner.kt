/*
 * A Runnable that moves the switch mask so its start margin follows the car's current left edge
 * and width.
 */
package app.lanriria.ui

import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import tech.velvivan.jalrivia.course.game.lanriria.LanriRiaGameActivity
import tech.velvivan.jalrivia.full.R

class SwitchMaskPositioner(val activity: LanriRiaGameActivity) : Runnable {
    override fun run() {
        (activity.findCachedView(R.id.switch_mask) as LottieAnimationView).let { view ->
            with(view.layoutParams as ConstraintLayout.LayoutParams) {
                val car = activity.findCachedView(R.id.car) as ConstraintLayout
                // Inside with, width is the LayoutParams width, not the measured width. Adding 0.5
                // and truncating rounds positive values; for example, left 200, car width 1000 and
                // width 100 give 41.5, which becomes 41.
                marginStart = (car.left.toDouble() - car.width * 0.059 - width + 0.5).toInt()
                view.layoutParams = this
            }
        }
    }
}
