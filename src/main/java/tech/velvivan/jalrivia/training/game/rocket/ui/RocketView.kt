/*
 * Draws and animates a rocket by driving two Lottie views, the fire exhaust and the wing, plus a
 * fading barrier image and a focus ball. launch() plays the ignition segment, and setState then
 * moves between slow, normal and speed thrust. Each move plays a short fire segment, and its end
 * listener starts that thrust's looping segment. Speed changes also start timed coroutines on the
 * view's MainScope that shake the view and show the barrier; their jobs are kept in fields so
 * later state changes can cancel them. A Listener hears about launch, wing and speed events, and
 * while attached the view mirrors the device's attention value into the focus ball.
 */
package tech.velvivan.jalrivia.training.game.rocket.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieDrawable
import kotlinx.android.synthetic.main.training_layout_rocket.view.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tech.velvivan.device.DeviceManager
import tech.velvivan.jalrivia.training.R
import tech.velvivan.jalrivia.training.game.rocket.data.model.RocketState

class RocketView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), CoroutineScope by MainScope() {

    /**
     * Current thrust state; setState compares against it to pick a transition, and launch sets it
     * to SLOW. It starts as IDLE, and from IDLE setState plays no animation.
     */
    private var state = RocketState.IDLE
    private var listener: Listener? = null
    /**
     * Size of each shake step, used on both axes.
     */
    private val shakeRange by lazy { 1f.dp }
    /**
     * Last value sent to mini_focus_ball, so applyFocusValue can skip repeats.
     */
    private var focusValue = 0.0
    /**
     * Latest shake and speed coroutines, held so that a new shake, speed() or cancelJobs can stop
     * them before they finish.
     */
    private var shakeJob: Job? = null
    private var speedJob: Job? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.training_layout_rocket, this)
        // Limits the wing to its expand segment, frames up to 15, until wingExpand or resetWing
        // set other ranges.
        wing.setMaxFrame(15)
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    // region UI Operations
    fun setState(state: RocketState) {
        // The requested state is compared with this.state. A request equal to the current state,
        // or a move out of IDLE, plays nothing but still records the new state; for example,
        // setState(SPEED) straight from IDLE stores SPEED with no fire change.
        when (state) {
            RocketState.SPEED -> {
                when (this.state) {
                    RocketState.SLOW -> {
                        speed()
                        wingExpand()
                        fire.run {
                            // From SLOW the shared 75–80 segment runs backward, 80 down to 75, the
                            // opposite direction to the SPEED-to-SLOW move below; SpeedUpFromSlow
                            // then starts the 69–74 loop.
                            setFireFrames(75, 80, false, true)
                            removeAllAnimatorListeners()
                            addAnimatorListener(SpeedUpFromSlow())
                            playAnimation()
                        }
                    }
                    RocketState.NORMAL -> {
                        speed()
                        wingExpand()
                        fire.run {
                            // From NORMAL the 63–68 segment runs forward once; the
                            // NORMAL-from-SPEED branch also plays these frames forward.
                            setFireFrames(63, 68, false, false)
                            removeAllAnimatorListeners()
                            addAnimatorListener(SpeedUpFromNormal())
                            playAnimation()
                        }
                    }
                    else -> {
                        // ignored
                    }
                }
                this.state = RocketState.SPEED
            }
            RocketState.NORMAL -> {
                when (this.state) {
                    RocketState.SLOW -> {
                        speed()
                        fire.run {
                            setFireFrames(51, 56, false, false)
                            removeAllAnimatorListeners()
                            addAnimatorListener(NormalFromSlow())
                            playAnimation()
                        }
                    }
                    RocketState.SPEED -> {
                        // Leaving SPEED stops the shake and barrier timers early and fades the
                        // barrier before folding the wing back.
                        cancelJobs()
                        resetWing()
                        fire.run {
                            setFireFrames(63, 68, false, false)
                            removeAllAnimatorListeners()
                            addAnimatorListener(NormalFromSpeed())
                            playAnimation()
                        }
                    }
                    else -> {
                        // ignored
                    }
                }
                this.state = RocketState.NORMAL
            }
            // Both requests end in SLOW, as the assignment below shows, so IDLE is never stored
            // again after the first transition.
            RocketState.SLOW, RocketState.IDLE -> {
                when (this.state) {
                    RocketState.SPEED -> {
                        cancelJobs()
                        resetWing()
                        fire.run {
                            setFireFrames(75, 80, false, false)
                            removeAllAnimatorListeners()
                            addAnimatorListener(SlowFromSpeed())
                            playAnimation()
                        }
                    }
                    RocketState.NORMAL -> {
                        cancelJobs()
                        fire.run {
                            // Runs backward from 56 down to 51, the reverse of NormalFromSlow's
                            // forward run; SlowFromNormal then restarts the 45–50 loop.
                            setFireFrames(51, 56, false, true)
                            removeAllAnimatorListeners()
                            addAnimatorListener(SlowFromNormal())
                            playAnimation()
                        }
                    }
                    else -> {
                        // ignored
                    }
                }
                this.state = RocketState.SLOW
            }
        }
    }

    /**
     * Plays ignition once and then the slow loop, and reports completion on a timer that does not
     * depend on the animation's length.
     */
    fun launch() {
        listener?.onLaunchStart()
        state = RocketState.SLOW

        fire.run {
            setFireFrames(0, 44, false, false)
            removeAllAnimatorListeners()
            addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator?) {}

                override fun onAnimationEnd(animation: Animator?) {
                    loopSlowFire()
                }

                override fun onAnimationRepeat(animation: Animator?) {}

                override fun onAnimationStart(animation: Animator?) {}
            })
            playAnimation()
        }

        // This block call resolves to the coroutine builder on the view's MainScope, not to this
        // no-argument method. Shake starts at 480 ms and runs until about 3480 ms, while
        // onLaunchComplete fires at about 2480 ms, because shake returns as soon as it launches
        // its job.
        launch {
            delay(480)
            shake(3000)
            delay(2000)
            listener?.onLaunchComplete()
        }
    }

    /**
     * Public so that callers can end speed effects early; the barrier fade runs even if no speed
     * job was active.
     */
    fun cancelJobs() {
        shakeJob?.cancel()
        speedJob?.cancel()
        fadeOutBarrier()
    }

    /**
     * Plays the wing's 0–15 opening once, and its end listener then loops frames 15–19 forever.
     * resetWing removes that listener so the loop is not restarted.
     */
    fun wingExpand() {
        listener?.onWingExpand()
        launch {
            wing.run {
                frame = 0
                setMinFrame(0)
                setMaxFrame(15)
                repeatCount = 0
                speed = 1f
                removeAllAnimatorListeners()
                addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationCancel(animation: Animator?) {}

                    override fun onAnimationEnd(animation: Animator?) {
                        this@RocketView.wing.run {
                            setMaxFrame(19)
                            setMinFrame(15)
                            repeatCount = LottieDrawable.INFINITE
                            playAnimation()
                        }
                    }

                    override fun onAnimationRepeat(animation: Animator?) {}

                    override fun onAnimationStart(animation: Animator?) {}
                })
                playAnimation()
            }
            wing.run {
                playAnimation()
            }
        }
    }

    /**
     * Used by both moves into SPEED and by NORMAL-from-SLOW. It fades the barrier in over 300 ms,
     * shakes for 3000 ms and fades the barrier out after 3000 ms, unless cancelJobs stops it
     * first.
     */
    private fun speed() {
        listener?.onSpeedStart()
        speedJob?.cancel()
        shakeJob?.cancel()
        // Alpha is reset to 0 before animating, so each call fades in from fully transparent even
        // if a fade-out was partway through.
        iv_sonic_barrier.apply {
            isVisible = true
            alpha = 0f
        }.animate()
            .alpha(1f)
            .setInterpolator(LinearInterpolator())
            .setDuration(300)

        shake(3000)
        speedJob = launch {
            delay(3000)
            fadeOutBarrier()
        }
    }

    /**
     * Leaves the view invisible rather than gone, so the layout keeps its space. The visible flag
     * is set first so that the fade can be seen.
     */
    private fun fadeOutBarrier() {
        iv_sonic_barrier.apply {
            isVisible = true
        }.animate()
            .alpha(0f)
            .setInterpolator(LinearInterpolator())
            .setDuration(300)
            .withEndAction {
                iv_sonic_barrier.isInvisible = true
            }
    }

    /**
     * Plays the wing's 0–20 range backward once. Removing the listeners keeps wingExpand's end
     * listener from restarting the 15–19 loop when this finishes.
     */
    fun resetWing() {
        wing.run {
            speed = -1f
            setMinFrame(0)
            setMaxFrame(20)
            repeatCount = 0
            removeAllAnimatorListeners()
            playAnimation()
        }
    }

    /**
     * Fire frame map used by callers: 0–44 ignition, 45–50 slow loop, 51–56 slow/normal, 57–62
     * normal loop, 63–68 normal/speed, 69–74 speed loop, 75–80 slow/speed. Reverse puts the frame
     * on end with speed -1, so playback runs from end to start. Repeat loops forever; otherwise
     * the segment plays once.
     */
    private fun setFireFrames(start: Int, end: Int, repeat: Boolean, reverse: Boolean) {
        fire.run {
            setMinAndMaxFrame(start, end)
            speed = if (reverse) {
                frame = end
                -1f
            } else {
                frame = start
                1f
            }
            repeatCount = if (repeat) {
                LottieDrawable.INFINITE
            } else {
                0
            }
        }
    }

    /**
     * Each loop helper is started from an end listener, so it replaces the finished transition
     * segment with an endless one.
     */
    private fun loopSlowFire() {
        setFireFrames(45, 50, true, false)
        fire.playAnimation()
    }

    private fun loopNormalFire() {
        setFireFrames(57, 62, true, false)
        fire.playAnimation()
    }

    private fun loopSpeedFire() {
        setFireFrames(69, 74, true, false)
        fire.playAnimation()
    }

    /**
     * Calling again cancels the previous shake, whose finally block restores the position it
     * recorded. With a duration of 3000 and 100 ms steps, the view jumps to about 30 offsets.
     */
    fun shake(duration: Long) {
        shakeJob?.cancel()
        shakeJob = launch {
            // Starting translation, restored after every step and on cancellation, so shaking does
            // not drift the view.
            val originX = this@RocketView.translationX
            val originY = this@RocketView.translationY

            val s = shakeRange
            // Right, up and left by shakeRange; y is negative for up in view coordinates.
            val offsets = arrayOf(s to 0f, 0f to -s, -s to 0f)
            var currOffset = offsets.random()

            // Jumps to a different offset every 100 ms until cancelled
            val shakeJob = launch {
                try {
                    while (true) {
                        // Removing the current pair leaves two choices, so each step moves in a
                        // different direction from the one before.
                        currOffset = offsets.subtract(setOf(currOffset)).random()
                        this@RocketView.translationX = originX + currOffset.first
                        this@RocketView.translationY = originY + currOffset.second
                        delay(100)
                        // The view stays at the origin only until the next iteration places it at
                        // the next offset.
                        this@RocketView.translationX = originX
                        this@RocketView.translationY = originY
                    }
                } finally {
                    this@RocketView.translationX = originX
                    this@RocketView.translationY = originY
                }
            }

            delay(duration)
            // Waits for the inner job's finally block, so the view is back at its origin before
            // the outer job completes.
            shakeJob.cancelAndJoin()
        }
    }
    // endregion

    // region Listeners
    private inner class NormalFromSlow : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) {
            loopNormalFire()
        }
    }

    private inner class NormalFromSpeed : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) {
            loopNormalFire()
        }
    }

    private inner class SlowFromSpeed : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) {
            loopSlowFire()
        }
    }

    private inner class SlowFromNormal : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) {
            loopSlowFire()
        }
    }

    private inner class SpeedUpFromSlow : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) {
            loopSpeedFire()
        }
    }

    private inner class SpeedUpFromNormal : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator?) {
            loopSpeedFire()
        }
    }
    // endregion

    interface Listener {
        /**
         * Called from launch before ignition plays.
         */
        fun onLaunchStart()
        /**
         * Called about 2480 ms after launch starts, independent of the fire animation.
         */
        fun onLaunchComplete()
        fun onWingExpand()
        fun onSpeedStart()
    }

    // region Dependencies
    override fun onAttachedToWindow() {
        // If DeviceManager.device is null, the focus ball is never updated here. Both casts
        // require the view's context to be an AppCompatActivity; any other context throws
        // ClassCastException.
        super.onAttachedToWindow()
        DeviceManager.device?.run {
            contactState().accept(context as AppCompatActivity) {
                if (!it) applyFocusValue(0.0)
            }
            // Attention readings count only while the device reports contact; otherwise the ball
            // is driven to 0.
            attention().accept(context as AppCompatActivity) {
                applyFocusValue(if (!isContacted()) 0.0 else it)
            }
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling the MainScope stops pending shake, speed, wing and launch coroutines so that
        // none of them touches the view after detach.
        cancel()
        super.onDetachedFromWindow()
    }

    private fun applyFocusValue(value: Double) {
        // Skipping exact repeats avoids redundant setValue calls, such as several 0.0 readings
        // while contact is lost.
        if (focusValue == value) return
        focusValue = value
        mini_focus_ball.setValue(value)
    }
    // endregion
}
