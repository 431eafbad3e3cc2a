package app.attention.state

import tech.velvivan.jalrivia.course.game.tree.PlantTreeGameActivity

/** The car has reached the next slot: it waters again and the next tree starts growing. */
class ResetStateRunnable(private val activity: PlantTreeGameActivity, private val duration: Long) : Runnable {
    override fun run() {
        if (!activity.isReturning) return
        activity.isReturning = false
        activity.carAnimator = null
        with(PlantTreeGameActivity) { activity.startNextPlant() }
    }
}
