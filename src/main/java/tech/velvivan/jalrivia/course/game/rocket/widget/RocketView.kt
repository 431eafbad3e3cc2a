/*
 * Animates a rocket widget, inflated from a layout that holds Lottie fire and wing views and a
 * sonic-barrier image, as its speed level moves between slow, normal and speed. setState compares
 * the requested level with the stored one and, for each transition, cancels or starts the boost
 * effects, plays a fixed frame range of the fire animation and attaches the matching end listener.
 * The boost effects run as timed coroutines: a barrier fade-in and fade-out and a shake of the
 * whole view. The companion helpers loop one of three fire ranges. The coroutine scope is
 * cancelled when the view detaches.
 */
package tech.velvivan.jalrivia.course.game.rocket.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import app.rocket.widget.UnitScaleFactory
import com.airbnb.lottie.LottieAnimationView
import e.a.b.a.rocket.level.speed.SpeedLevel
import app.rocket.widget.RocketFlyEndListener
import app.rocket.widget.RocketHideEndListener
import app.rocket.widget.RocketLaunchEndListener
import app.rocket.widget.RocketResetEndListener
import app.rocket.widget.RocketSettleEndListener
import app.rocket.widget.RocketStopEndListener
import kotlin.coroutines.CoroutineContext
import kotlinx.android.synthetic.main.course_layout_rocket.view.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tech.velvivan.jalrivia.course.ui.widget.MiniNorvoTor
import tech.velvivan.jalrivia.full.R

class RocketView(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0), CoroutineScope {
    /**
     * MainScope runs launched coroutines on the main dispatcher, so the shake and fade jobs can
     * touch views directly.
     */
    private val scope = MainScope()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    init {
        LayoutInflater.from(context).inflate(R.layout.course_layout_rocket, this, true)

        // Holds the wing at or below WING_ANIMATION_START_FRAME (15) until expandWing widens the
        // range.
        wing.setMaxFrame(WING_ANIMATION_START_FRAME)
    }

    /**
     * In this class only onBoostStart (from startSpeedBoost) and onWingsExpanded (from expandWing)
     * are invoked.
     */
    interface RocketListener {
        fun onLowSpeed()
        fun onNormalSpeed()
        fun onBoostStart()
        fun onWingsExpanded()
    }

    /**
     * Forwards to mini_focus_ball only when the value changes, so repeated equal values skip the
     * call.
     */
    var focusValue = 0.0
        set(value) {
            if (field != value) {
                field = value
                mini_focus_ball.setValue(value)
            }
        }

    internal var listener: RocketListener? = null
    private var speedJob: Job? = null
    private var shakeJob: Job? = null
    /**
     * Lazy, so UnitScaleFactory is first queried on the first shake, not at construction; the cast
     * throws ClassCastException if instance() returns anything but an Int.
     */
    private val shakeRange: Float by lazy { (UnitScaleFactory.instance() as Int).toFloat() }

    /**
     * setState never stores IDLE; a request for IDLE is recorded as SLOW.
     */
    private var state: SpeedLevel = SpeedLevel.IDLE

    /**
     * Limits fire to the given frames and puts the playhead at the start (speed 1) or, when
     * reversed, at the end (speed -1). It does not start playback; callers call playAnimation.
     * Example: (51, 56, false, true) shows frames 56 down to 51 once.
     */
    internal fun playFireRange(startFrame: Int, endFrame: Int, isLoop: Boolean, isReverse: Boolean = false) {
        fire.setMinAndMaxFrame(startFrame, endFrame)

        fire.speed = if (isReverse) {
            fire.setFrame(endFrame)
            -1f
        } else {
            fire.setFrame(startFrame)
            1f
        }

        fire.repeatCount = if (isLoop) ValueAnimator.INFINITE else 0
    }

    /**
     * Stops the shake and the boost timer and fades the barrier out; used when leaving NORMAL or
     * SPEED for a lower level.
     */
    private fun cancelAnimations() {
        shakeJob?.cancel()
        speedJob?.cancel()
        hideSonicBarrier()
    }


    /**
     * The barrier fades from alpha 0 to 1 over 300 ms, the view shakes for 3000 ms, and after the
     * same 3000 ms the barrier fades out again. Replacing speedJob means a second boost restarts
     * the 3000 ms timer.
     */
    private fun startSpeedBoost() {
        listener?.onBoostStart()
        speedJob?.cancel()
        shakeJob?.cancel()

        iv_sonic_barrier.visibility = View.VISIBLE
        iv_sonic_barrier.alpha = 0f
        iv_sonic_barrier.animate()
            .alpha(1f)
            .setInterpolator(LinearInterpolator())
            .setDuration(300)


        shake(3000)
        speedJob = launch {
            delay(3000)
            hideSonicBarrier()
        }
    }

    /**
     * Plays wing frames 20 down to 0 once. Clearing the listeners drops expandWing's end listener,
     * which would otherwise restart the 15–19 loop.
     */
    private fun resetWingAnimation() {
        wing.speed = -1f
        wing.setMinFrame(0)
        wing.setMaxFrame(20)
        wing.repeatCount = 0
        wing.removeAllAnimatorListeners()
        wing.playAnimation()
    }

    /**
     * When the stored level equals the requested one, or the stored level is IDLE, no animation
     * runs, but the new level is still stored.
     */
    fun setState(state: SpeedLevel) {
        when (state) {
            SpeedLevel.IDLE, SpeedLevel.SLOW -> {
                when (this.state) {
                    SpeedLevel.NORMAL -> {
                        cancelAnimations()
                        // NORMAL to SLOW plays fire 56 back to 51, the range that SLOW to NORMAL
                        // plays forward.
                        playFireRange(51, 56, false, true)

                        fire.run {
                            // Listeners from an earlier transition are removed first, so only this
                            // transition's end listener fires.
                            removeAllAnimatorListeners()

                            addAnimatorListener(RocketHideEndListener(this@RocketView))
                            playAnimation()
                        }
                    }
                    SpeedLevel.SPEED -> {
                        cancelAnimations()
                        resetWingAnimation()
                        // SPEED to SLOW plays fire 75–80 forward; SLOW to SPEED plays the same
                        // range in reverse.
                        playFireRange(75, 80, false)

                        fire.run {
                            removeAllAnimatorListeners()

                            addAnimatorListener(RocketResetEndListener(this@RocketView))
                            playAnimation()
                        }
                    }
                    else -> {
                    }
                }

                this.state = SpeedLevel.SLOW
            }
            SpeedLevel.NORMAL -> {
                when (this.state) {
                    SpeedLevel.SPEED -> {
                        //3->2
                        cancelAnimations()
                        resetWingAnimation()
                        // SPEED to NORMAL plays the same 63–68 range as NORMAL to SPEED; only the
                        // end listener differs.
                        playFireRange(63, 68, false)

                        fire.run {
                            removeAllAnimatorListeners()

                            addAnimatorListener(RocketLaunchEndListener(this@RocketView))
                            playAnimation()
                        }
                    }
                    SpeedLevel.SLOW -> {
                        //1->2
                        startSpeedBoost()
                        playFireRange(51, 56, false)

                        fire.run {
                            removeAllAnimatorListeners()

                            addAnimatorListener(RocketSettleEndListener(this@RocketView))
                            playAnimation()
                        }
                    }
                    else -> {
                    }
                }

                this.state = SpeedLevel.NORMAL
            }
            SpeedLevel.SPEED -> {
                when (this.state) {
                    SpeedLevel.NORMAL -> {
                        //2->3
                        startSpeedBoost()
                        expandWing()
                        playFireRange(63, 68, false)

                        fire.run {
                            removeAllAnimatorListeners()

                            addAnimatorListener(RocketFlyEndListener(this@RocketView))
                            playAnimation()
                        }
                    }
                    SpeedLevel.SLOW -> {
                        //1->3
                        startSpeedBoost()
                        expandWing()
                        playFireRange(75, 80, false, true)

                        fire.run {
                            removeAllAnimatorListeners()

                            addAnimatorListener(RocketStopEndListener(this@RocketView))
                            playAnimation()
                        }
                    }
                    // IDLE to SPEED runs no animation, but the state below still becomes SPEED.
                    SpeedLevel.IDLE -> {
                    }
                    else -> {
                    }
                }

                this.state = SpeedLevel.SPEED
            }
        }
    }

    /**
     * Makes the barrier visible for the 300 ms fade to 0, then hides it in the end action. A new
     * animate() on alpha replaces a fade-in that is still running.
     */
    private fun hideSonicBarrier() {
        iv_sonic_barrier.visibility = View.VISIBLE
        iv_sonic_barrier.animate()
            .alpha(0f)
            .setInterpolator(LinearInterpolator())
            .setDuration(300)
            .withEndAction {
                iv_sonic_barrier.visibility = View.INVISIBLE
            }
    }

    /**
     * Shakes for tx milliseconds. Every 100 ms the view jumps to one of three offsets from its
     * starting translation and never repeats the previous one. With a range of 4 the offsets are
     * (4,0), (0,-4) and (-4,0).
     */
    internal fun shake(tx: Long) {
        shakeJob?.cancel()
        shakeJob = launch {
            // The base is read when the job starts. A cancelled earlier shake has already restored
            // the translation in its finally block, so this is the rest position.
            val vx = translationX
            val vy = translationY
            val range = shakeRange.toFloat()
            val directions = arrayOf(
                Pair(range, 0f),
                Pair(0f, -range),
                Pair(-range, 0f),
            )

            var direction = directions.random()
           val timeJob =  launch {
                while (true) {
                    // pick a direction different from the previous one
                    direction =
                        directions.toMutableSet().run { removeAll(setOf(direction)); random() }

                    translationX = vx + direction.first
                    translationY = vy + direction.second
                    // The finally block also runs when the job is cancelled during the delay, so
                    // the view always returns to the base translation.
                    try {
                        delay(100L)
                    } finally {
                        translationX = vx
                        translationY = vy
                    }
                }
            }

            delay(tx)
            // join waits until the inner loop's finally has restored the translation before the
            // shake job completes.
            timeJob.cancel()
            timeJob.join()
        }
    }

    private fun expandWing() {
        listener?.onWingsExpanded()
        // The launch dispatches to the main thread, so the wing setup runs after the calling
        // setState has returned.
        launch {
            wing.run {
                frame = 0
                setMinFrame(0)
                setMaxFrame(WING_ANIMATION_START_FRAME)
                repeatCount = 0
                speed = 1f // 正播
                removeAllAnimatorListeners()
                addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator?) {}
                    override fun onAnimationCancel(animator: Animator?) {}
                    override fun onAnimationRepeat(animator: Animator?) {}
                    // After the single 0–15 opening, the wing loops frames 15–19 without end until
                    // resetWingAnimation replaces its range and listeners.
                    override fun onAnimationEnd(animator: Animator?) {
                        wing.run {
                            setMaxFrame(WING_END_FRAME)
                            setMinFrame(WING_ANIMATION_START_FRAME)
                            repeatCount = ValueAnimator.INFINITE
                            playAnimation()
                        }
                    }
                })
                playAnimation()
            }
            wing.playAnimation()
        }
    }

    /**
     * Cancelling the scope stops the shake, boost and wing jobs; the shake's finally block still
     * restores the translation.
     */
    override fun onDetachedFromWindow() {
        scope.cancel()
        super.onDetachedFromWindow()
    }

    fun setListener(listener: RocketListener) {
        this.listener = listener
    }

    companion object {
        /**
         * Added to each wing frame constant; at 0 the wing frames are 19 and 15.
         */
        const val ZERO_OFFSET = 0

        // WING
        const val WING_END_FRAME = 19 + ZERO_OFFSET
        const val WING_ANIMATION_START_FRAME = 15 + ZERO_OFFSET

        /**
         * Each level loops a six-frame fire range (45–50, 57–62, 69–74) that sits just before the
         * transition ranges 51–56, 63–68 and 75–80. JvmStatic lets Java callers use them as static
         * methods.
         */
        @JvmStatic
        fun playFireLevel1(fireView: RocketView) {
            fireView.playFireRange(45, 50, true)
            fireView.fire.playAnimation()
        }

        @JvmStatic
        fun playFireLevel2(fireView: RocketView) {
            fireView.playFireRange(57, 62, true)
            fireView.fire.playAnimation()
        }

        @JvmStatic
        fun playFireLevel3(fireView: RocketView) {
            fireView.playFireRange(69, 74, true)
            fireView.fire.playAnimation()
        }
    }
}
