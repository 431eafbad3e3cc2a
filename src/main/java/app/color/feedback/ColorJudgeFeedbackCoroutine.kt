/*
 * Fades the feedback image in, waits half a second, starts its fade-out and moves to the next
 * question.
 */
package app.color.feedback

import kotlinx.coroutines.delay
import tech.velvivan.jalrivia.course.dimension.color.ColorJudgeActivity

suspend fun ColorJudgeFeedbackCoroutine(activity: ColorJudgeActivity) {
    activity.ivFeedback.animate().alpha(1F)
    delay(500)
    activity.ivFeedback.animate().alpha(0F)
    activity.nextQuestion()
}
