package app.attention.state

import app.base.ViewUtils
import tech.velvivan.jalrivia.course.game.tree.WateringCarView

/** The room above the car for its attention number: 40dp, times the game's 1.6 scale. */
class WateringCarSizeProvider(private val view: WateringCarView) : () -> Int {
    override fun invoke(): Int = ViewUtils.dpToPx(40f * 1.6f)
}
