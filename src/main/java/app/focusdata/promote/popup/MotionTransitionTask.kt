/*
 * Runnable that loads the base_upload_motion_transition scene into the MotionLayout holding the
 * given UploadBar, and throws IllegalArgumentException when the bar's parent is any other view.
 */
package app.focusdata.promote.popup

import androidx.constraintlayout.motion.widget.MotionLayout
import tech.velvivan.jalrivia.focusdata.ui.widget.UploadBar
import tech.velvivan.jalrivia.full.R

class MotionTransitionTask(private val uploadBar: UploadBar) : Runnable {
    override fun run() {
        require(uploadBar.parent is MotionLayout) { "ViewParent of BaseUploadBar must be instance of MotionLayout" }
        (uploadBar.parent as MotionLayout).loadLayoutDescription(R.xml.base_upload_motion_transition)
    }
}
