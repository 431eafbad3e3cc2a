/*
 * Until its scope is cancelled, gives every bot racer a random speed from speedTable, first right
 * away and then every 5 seconds; an empty speedTable makes Random.nextInt throw.
 */
package app.game.race

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.random.Random
import tech.velvivan.jalrivia.course.game.race.RaceGameActivity

suspend fun CoroutineScope.botCarSpeedJob(owner: RaceGameActivity) {
    while (isActive) {
        owner.racers.forEach { car ->
            if (car.bot) {
                car.setSpeed(owner.speedTable[Random.nextInt(owner.speedTable.size)])
            }
        }
        delay(5000)
    }

}
