/*
 * Fades the feedback image in, waits half a second, starts its fade-out and refreshes the current
 * question.
 */
package app.color.feedback

import kotlinx.coroutines.delay
import tech.velvivan.jalrivia.course.dimension.color.RedBlueActivity

suspend fun RedBlueFeedbackCoroutine(activity: RedBlueActivity) {
    activity.ivFeedback.animate().alpha(1F)
    delay(500)
    activity.ivFeedback.animate().alpha(0F)
    activity.refreshQuestion()
}
