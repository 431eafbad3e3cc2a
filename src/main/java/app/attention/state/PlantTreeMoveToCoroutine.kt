/*
 * Raises isReturning, then records the car's current x and its target coordinates for the tree on
 * the activity before the pause. As a result, moveCarTo runs with startX and endX already set.
 */
package app.attention.state

import kotlinx.coroutines.delay
import tech.velvivan.jalrivia.course.game.tree.PlantTreeGameActivity.Companion.moveCarTo
import tech.velvivan.jalrivia.course.game.tree.PlantTreeGameActivity
import tech.velvivan.jalrivia.course.game.tree.WateringCarView
import tech.velvivan.jalrivia.full.R

/**
 * Moves the watering car towards the tree at [position] after a one-second pause.
 */
suspend fun PlantTreeGameActivity.moveToCoroutine(position: Int) {
    isReturning = true

    val wateringCar = findViewById<WateringCarView>(R.id.watering_car)

    startX = wateringCar.x
    wateringCar.y

    endX = computeCarX(position)
    carTargetY = computeCarY(position)

    wateringCar.resetToIdle()

    delay(1000L)

    moveCarTo(startX, endX)
}
