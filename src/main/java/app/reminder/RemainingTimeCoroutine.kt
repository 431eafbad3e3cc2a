/*
 * Updates the remaining-time label every second until the calling coroutine is cancelled, since
 * the loop has no exit. When the player returns null, the label keeps its last text.
 */
package app.reminder

import androidx.appcompat.widget.AppCompatTextView
import kotlinx.coroutines.delay
import tech.velvivan.jalrivia.course.video.MeditationVideoActivity
import tech.velvivan.jalrivia.full.R

suspend fun MeditationVideoActivity.showRemainingTime() {
    while (true) {
        val timeRemaining = player.timeRemaining
        if (timeRemaining != null) {
            val tvRemainingTime: AppCompatTextView = findViewById(R.id.text_remaining_time)
            tvRemainingTime.text = getString(R.string.base_remaining_time, timeRemaining.first, timeRemaining.second)
        }

        delay(1000)
    }
}
