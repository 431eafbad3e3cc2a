package app.course.nback

import kotlinx.coroutines.delay
import tech.velvivan.jalrivia.course.dimension.nback.NBackActivity

/**
 * Moves to the next face after an answer. It hides the face and keeps both buttons disabled for
 * 1000 ms. After 500 ms it fades the feedback out and shows the next image, and at the end it
 * counts that image in faceCount.
 */
suspend fun NBackActivity.triggerNextFaceImage() {
    NBackActivity.hideFace(this)
    NBackActivity.mismatchButton(this).isEnabled = false
    NBackActivity.matchButton(this).isEnabled = false
    delay(500)
    ivFeedback.animate().alpha(0f)
    NBackActivity.faceView(this).setImageResource(NBackActivity.nextFaceImageRes(this))
    NBackActivity.showFace(this)
    delay(500)
    NBackActivity.mismatchButton(this).isEnabled = true
    NBackActivity.matchButton(this).isEnabled = true
    faceCount += 1
}
