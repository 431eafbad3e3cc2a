package app.attention.state

import tech.velvivan.jalrivia.course.game.tree.PlantTreeGameActivity

/** Plays the sun's rising sound; SunView calls perform() once, when attention first reaches 50. */
class SunRiseSoundAction(private val activity: PlantTreeGameActivity) : () -> Unit {
    fun perform() {
        activity.sessionRepository.playOnce("SUN_RISE")
    }

    override fun invoke() = perform()
}
