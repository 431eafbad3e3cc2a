/*
 * Waits 480 ms, calls shake(3000L), then after 2 s more reports normal speed to the listener.
 */
package app.rocket.widget

import kotlinx.coroutines.delay
import tech.velvivan.jalrivia.course.game.rocket.widget.RocketView

internal suspend fun RocketView.launchSequence() {
    delay(480)
    shake(3000L)
    delay(2000)
    listener?.onNormalSpeed()
}
