package app.attention.state

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.screenWidth
import tech.velvivan.jalrivia.course.game.tree.PlantTreeGameActivity
import tech.velvivan.jalrivia.course.game.tree.WateringCarView
import tech.velvivan.jalrivia.full.R

/** While the car drives on, the tree row scrolls so the car stays at two thirds of the screen. */
class WateringCarScrollListener(private val activity: PlantTreeGameActivity, private val duration: Long) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val root = activity.findViewById<ConstraintLayout>(R.id.tree_root)
        val car = activity.findViewById<WateringCarView>(R.id.watering_car)
        val target = (car.x - activity.screenWidth() * 2 / 3f).toInt()
        if (target > root.scrollX) {
            root.scrollTo(target, 0)
        }
    }
}
