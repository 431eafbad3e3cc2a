/*
 * Waits one second, then fades the square grid out. setupLevel is called only when the fade ends,
 * so the next level is built after the old grid has vanished.
 */
package app.game.square.ui

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.delay
import tech.velvivan.jalrivia.course.dimension.square.SquareGameActivity
import tech.velvivan.jalrivia.full.R

suspend fun SquareGameActivity.onCurrentLevelFinish() {
    delay(1000)
    val recyclerView: RecyclerView = findViewById(R.id.container_square_game)
    recyclerView.animate()
        .alpha(0f)
        .withEndAction {
            setupLevel()
        }
}
