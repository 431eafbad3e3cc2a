package app.attention.state

import tech.velvivan.jalrivia.course.game.tree.WateringCarView

/** Plays the watering car's enter sound (the view's playWateringEnterSound). */
class WateringEnterSoundAction(private val view: WateringCarView) : () -> Unit {
    override fun invoke() {
        view.playWateringEnterSound.invoke()
    }
}
