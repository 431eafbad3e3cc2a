package app.base

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

/** dp in the app's density, in (fractional) pixels. */
fun dpToPx(dp: Float): Float = ViewUtils.dpToPixels(dp)

/** The width of the screen in pixels. */
fun Context.screenWidth(): Int = resources.displayMetrics.widthPixels

/** The height of the screen in pixels. */
fun Context.screenHeight(): Int = resources.displayMetrics.heightPixels

/** The width of the screen in pixels. */
fun getScreenWidth(context: Context): Int = context.screenWidth()

/** mm:ss of the seconds. */
fun formatTime(seconds: Int): String = ViewUtils.formatTime(seconds)

/** Plays frames [min] to [max] once, then runs [onEnd]. */
fun LottieAnimationView.playFrames(min: Int, max: Int, onEnd: () -> Unit) {
    removeAllAnimatorListeners()
    repeatCount = 0
    setMinAndMaxFrame(min, max)
    frame = min
    addAnimatorListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            removeAnimatorListener(this)
            onEnd()
        }
    })
    playAnimation()
}

/** Plays frames [min] to [max] of the drawable once; [doOnStart] runs as the segment starts. */
fun LottieDrawable.playSegment(min: Int, max: Int, doOnStart: (() -> Unit)? = null) {
    removeAllAnimatorListeners()
    repeatCount = 0
    setMinAndMaxFrame(min, max)
    frame = min
    if (doOnStart != null) {
        addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                removeAnimatorListener(this)
                doOnStart()
            }
        })
    }
    playAnimation()
}

/** dp in the app's density, in whole pixels. */
fun getPxFromDp(dp: Float): Int = ViewUtils.dpToPx(dp)
