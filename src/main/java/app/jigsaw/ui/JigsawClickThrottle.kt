/*
 * Forwards clicks to the hosting JigsawGameActivity's onJigsawClick, dropping any click within a
 * second of the last accepted one.
 */
package app.jigsaw.ui

import android.view.View
import tech.velvivan.jalrivia.course.dimension.jigsaw.ui.JigsawFragment
import tech.velvivan.jalrivia.course.dimension.jigsaw.ui.JigsawGameActivity

class JigsawClickThrottle(
    time: Long = 0,
    private val fragment: JigsawFragment,
) : View.OnClickListener {
    /**
     * Starts at 0, so the first click always passes.
     */
    private var lastClickTime: Long = 0

    override fun onClick(view: View) {
        val currentTime = System.currentTimeMillis()
        // Ignore clicks that follow the previous one within a second.
        if (currentTime - lastClickTime > 1000L) {
            // Only accepted clicks reset the window, so rapid repeated taps do not extend it.
            lastClickTime = currentTime

            (fragment.requireActivity() as JigsawGameActivity).onJigsawClick()
        }
    }
}
