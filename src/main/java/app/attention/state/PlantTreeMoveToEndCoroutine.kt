package app.attention.state

import android.view.animation.AccelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.getScreenWidth
import kotlinx.coroutines.delay
import tech.velvivan.jalrivia.course.game.tree.PlantTreeGameActivity
import tech.velvivan.jalrivia.course.game.tree.WateringCarView
import tech.velvivan.jalrivia.full.R

/**
 * Drives the watering car out past the right edge of the visible tree area after a one-second pause.
 */
suspend fun PlantTreeGameActivity.moveToEndCoroutine() {
    findViewById<WateringCarView>(R.id.watering_car).resetToIdle()
    delay(1000L)

    findViewById<WateringCarView>(R.id.watering_car).animate().apply {
        // The target is past the right edge of the visible area: screen width, plus tree_root's
        // horizontal scroll, plus carExitOffset.
        x(
            (getScreenWidth(this@moveToEndCoroutine) + findViewById<ConstraintLayout>(R.id.tree_root).scrollX + eightyDp).toFloat()
        )
        // The view's animator is reused, so a listener set by an earlier animation would otherwise
        // run during the exit.
        setUpdateListener(null)
        interpolator = AccelerateInterpolator()
        duration = 3000L
        start()
    }
}
