/*
 * Repeatedly arms a meteor after a random wait while the surface runs and the game is started, and
 * polls every second while one is active.
 */
package app.rocket.widget

import kotlinx.coroutines.delay
import tech.velvivan.jalrivia.course.game.rocket.widget.RocketGameSurfaceView
import kotlin.random.Random

internal suspend fun RocketGameSurfaceView.runMeteorDraw() {
    while (surfaceRunning && gameStarted) {
        // nextInt excludes its upper bound, so the wait is a whole number of seconds from 10 to
        // 19.
        if (!meteorActive) {
            // random between 10s ~ 20s
            delay(Random.nextInt(10, 20).toLong() * 1000)
            meteorActive = true
        } else {
            delay(1000)
        }
    }
}
