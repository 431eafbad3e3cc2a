/*
 * After a half-second pause, it reads the race container's height and places the player's car and
 * both bot cars at that height, just below the track. It then animates them up into their rows and
 * stores the player car's target Y in activity.trackOffset. The player car moves first, over one
 * second; half a second later the bots follow, the left over 1.5 s and the right over 2 s.
 */
package app.course.newrace.car

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import kotlinx.coroutines.delay
import tech.velvivan.jalrivia.course.game.newrace.BotCarView
import tech.velvivan.jalrivia.course.game.newrace.NewRaceCarView
import tech.velvivan.jalrivia.course.game.newrace.NewRaceGameActivity
import tech.velvivan.jalrivia.full.R

suspend fun initialAnimationJob(activity: NewRaceGameActivity) {
    delay(500)
    (activity.findCachedView(R.id.container_new_race) as ConstraintLayout).height.toFloat().also { originY ->
        val botCarY = originY - RaceConstants.trackHeight
        val carSize = RaceConstants.carSize

        // The player car stops one car size above the bots' row; for example, height 1000,
        // trackHeight 300 and carSize 100 give bots at 700 and the player car at 600.
        activity.trackOffset = botCarY - carSize

        val racingCar = activity.findCachedView(R.id.racing_car) as NewRaceCarView
        val leftBotCar = activity.findCachedView(R.id.left_bot_car) as BotCarView
        val rightBotCar = activity.findCachedView(R.id.right_bot_car) as BotCarView

        racingCar.visibility = View.VISIBLE
        leftBotCar.visibility = View.VISIBLE
        rightBotCar.visibility = View.VISIBLE

        // All cars start below the container and drive in
        racingCar.y = originY
        // The bots start one car size lower than the player car, so they enter behind it.
        leftBotCar.y = racingCar.y + carSize
        rightBotCar.y = racingCar.y + carSize

        racingCar.animate().y(activity.trackOffset).apply {
            this.duration = 1000
            start()
        }

        // Only this job is suspended here, and the player car's animation keeps running, so the
        // bots start while it is still halfway through.
        delay(500)

        leftBotCar.animate().y(botCarY).apply {
            this.duration = 1500
            start()
        }

        rightBotCar.animate().y(botCarY).apply {
            this.duration = 2000
            start()
        }
    }
}
