/*
 * Restarts the rocket game by calling startGame(true) on the hosting activity when invoked.
 */
package app.diff

import tech.velvivan.jalrivia.course.game.rocket.activity.RocketGameActivity

class RocketActivityLambda(private val fragment: RocketGameFragment) : () -> Unit {
    override fun invoke() {
        with(fragment.requireActivity() as RocketGameActivity) {
            startGame(true)
        }
    }
}
