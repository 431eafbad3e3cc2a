package app.shared.course.common.game.gesture

import tech.velvivan.jalrivia.full.R

/** A gesture the player draws on one side of the gesture game: a shift (a swipe) or a rotation (a circle), to the left or right. */
enum class GestureType(val animation: Int, val toLeft: Boolean, val rotation: Boolean) {
    LEFT_SHIFT(R.raw.course_left_shift, true, false),
    RIGHT_SHIFT(R.raw.course_left_shift, false, false),
    LEFT_ROTATION(R.raw.course_left_rotation, true, true),
    RIGHT_ROTATION(R.raw.course_left_rotation, false, true)
}

/** The gestures each side draws from: the left hand shifts, the right hand rotates (as the guide shows them). */
object GestureModes {
    val leftGestures = listOf(GestureType.LEFT_SHIFT, GestureType.RIGHT_SHIFT)
    val rightGestures = listOf(GestureType.LEFT_ROTATION, GestureType.RIGHT_ROTATION)
}
