/*
 * After an option is picked, waits 500 ms. If the fragment reports the current question answered,
 * it moves the questionnaire pager one page forward. The wrapper class runs this as a coroutine
 * block launched from Java.
 */
package app.course.questionnaire

import androidx.viewpager2.widget.ViewPager2
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import tech.velvivan.jalrivia.full.R

suspend fun OptionSelectedAction.questionnaireAutoAdvance() {
    delay(500)
    if (fragment.isCurrentAnswered()) {
        fragment.view!!.findViewById<ViewPager2>(R.id.pager_questionnaire).apply {
            currentItem += 1
        }
    }
}

/** [questionnaireAutoAdvance] as a coroutine block that Java launches (its completion null). */
class QuestionnaireAutoAdvanceCoroutine(private val action: OptionSelectedAction, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = action.questionnaireAutoAdvance()
}
