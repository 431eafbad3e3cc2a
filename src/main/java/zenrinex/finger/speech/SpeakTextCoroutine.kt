/*
 * After a two-second pause, turns off TTS for one word entry and asks the activity's adapter to
 * redraw that row.
 */
package zenrinex.finger.speech

import app.learning.model.WordContentModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import tech.velvivan.jalrivia.course.game.zenrinex.finger.activity.FingerSpellingActivity

class SpeakTextCoroutine(
    private val activity: FingerSpellingActivity,
    private val speechState: WordContentModel,
    private val position: Int,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // If the coroutine is cancelled during this delay, ttsEnabled stays unchanged and nothing
        // is redrawn.
        delay(2000)
        speechState.ttsEnabled = false
        activity.adapter?.notifyItemChanged(position)
    }
}
