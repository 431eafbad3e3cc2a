package tech.velvivan.jalrivia.course.dimension.gesture

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import app.shared.course.common.game.gesture.GestureType
import com.airbnb.lottie.LottieAnimationView
import kotlin.math.abs
import kotlin.math.atan2

/**
 * One side of the gesture game: it plays the gesture to draw (the right-hand gestures mirror the left-hand
 * animations) and tells its listener each time a finger draws that gesture on it: a shift is a swipe over a third of
 * the view's width that way, a rotation is three quarters of a circle around its centre that way.
 */
class GestureDetectorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LottieAnimationView(context, attrs) {

    private var gestureType: GestureType? = null
    private var listener: (() -> Unit)? = null
    private var startX = 0f
    private var lastAngle = 0.0
    private var swept = 0.0

    fun setGestureType(type: GestureType) {
        gestureType = type
        setAnimation(type.animation)
        scaleX = if (type.toLeft) 1f else -1f
        repeatCount = ValueAnimator.INFINITE
        playAnimation()
    }

    fun setOnGestureDetectListener(listener: (() -> Unit)?) {
        this.listener = listener
    }

    fun resetAnimation() {
        cancelAnimation()
        progress = 0f
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The view is mirrored for right gestures: its own coordinates are mirrored too, so x is read from the screen.
        val x = if (scaleX < 0) width - event.x else event.x
        val angle = Math.toDegrees(atan2((event.y - height / 2f).toDouble(), (x - width / 2f).toDouble()))
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> { startX = x; lastAngle = angle; swept = 0.0 }
            MotionEvent.ACTION_MOVE -> {
                var step = angle - lastAngle
                if (step > 180) step -= 360 else if (step < -180) step += 360
                swept += step
                lastAngle = angle
            }
            MotionEvent.ACTION_UP -> {
                val type = gestureType ?: return true
                // On screen (y down) a growing angle turns clockwise, to the right.
                val drawn = if (type.rotation) abs(swept) >= 270 && (swept < 0) == type.toLeft
                else abs(x - startX) >= width / 3f && (x < startX) == type.toLeft
                if (drawn) listener?.invoke()
            }
        }
        return true
    }
}
