package app.shared.course.common.game.gesture

import tech.velvivan.jalrivia.course.dimension.gesture.GestureGameActivity

/** The gesture guide's end: it is not shown again (key_gesture_show_guide), and the game starts. */
internal class GuideDismissListener(private val activity: GestureGameActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.repository.sharedPreferences.putBoolean("key_gesture_show_guide", true)
        activity.startGame()
    }
}
