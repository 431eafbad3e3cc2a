/*
 * Waits two seconds after a wrong click. If more than 2000 ms have passed since startTime, it
 * either advances the level during training or shows the click introduction text. wrongClicked is
 * cleared in every case.
 */
package app.game.square.ui

import androidx.appcompat.widget.AppCompatTextView
import kotlinx.coroutines.delay
import tech.velvivan.jalrivia.course.dimension.square.SquareGameActivity
import tech.velvivan.jalrivia.full.R

suspend fun SquareGameActivity.onClickError() {
    delay(2000)
    val timeDiff = System.currentTimeMillis() - startTime
    if (timeDiff > 2000) {
        if (isTrainingStarted()) {
            advanceLevel()
        } else {
            val tvIntroduction: AppCompatTextView = findViewById(R.id.tv_introduction)
            tvIntroduction.setText(R.string.course_square_game_click_introduction)
        }
    }
    wrongClicked = false
}
