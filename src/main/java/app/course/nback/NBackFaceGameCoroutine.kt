/*
 * Runs the opening of the face n-back game. It wires the match and mismatch buttons to
 * checkAnswer, then shows faces one by one: each is shown for 2000 ms and then hidden for 500 ms,
 * until faceCount reaches 2. The next face stays on screen while both buttons become visible and
 * fade in.
 */
package app.course.nback

import android.view.View
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import tech.velvivan.jalrivia.course.dimension.nback.NBackActivity

suspend fun NBackLaunchAction.nBackFaceGame() {
    NBackActivity.matchButton(activity).setOnClickListener { NBackActivity.checkAnswer(activity,true) }
    NBackActivity.mismatchButton(activity).setOnClickListener { NBackActivity.checkAnswer(activity,false) }
    // Starting from faceCount 0, two faces pass without buttons, so the third face is the first
    // one the player judges.
    while (activity.faceCount < 2) {
        activity.ivFaceImage.setImageResource(NBackActivity.nextFaceImageRes(activity))
        NBackActivity.showFace(activity)
        delay(2000)
        NBackActivity.hideFace(activity)
        delay(500)
        activity.faceCount += 1
    }
    activity.ivFaceImage.setImageResource(NBackActivity.nextFaceImageRes(activity))
    NBackActivity.showFace(activity)

    NBackActivity.matchButton(activity).visibility = View.VISIBLE
    NBackActivity.mismatchButton(activity).visibility = View.VISIBLE

    NBackActivity.matchButton(activity).animate().alpha(1f).start()
    NBackActivity.mismatchButton(activity).animate().alpha(1f).start()
}

/** The opening faces as a block that NBackLaunchAction launches from Java. */
class NBackFaceGameCoroutine(private val action: NBackLaunchAction, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = action.nBackFaceGame()
}
