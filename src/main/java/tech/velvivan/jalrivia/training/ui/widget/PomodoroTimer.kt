/*
 * Draws a circular countdown dial: a faint full circle, a gradient arc whose sweep stands for the
 * remaining time, a draggable ball at the arc's end, and the time as text. Dragging the ball maps
 * its angle to seconds, where 360 degrees is MAX_TIME_SECONDS. startTimer counts down once per
 * second on a main-thread coroutine, keeping sweepAngle and remainingSeconds in step and reporting
 * to the TimerListener. onMeasure sets centerX, centerY and radius, and both touch handling and
 * drawing read them, so they are only meaningful after a measure pass.
 */
package tech.velvivan.jalrivia.training.ui.widget

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View

import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.math.atan
import kotlin.math.roundToInt

import tech.velvivan.jalrivia.full.R
import app.base.ViewUtils

class PomodoroTimer : View {

    /**
     * All four constructors repeat the same text paint setup: centred white 50dp text. textPaint
     * is already initialised here, because property initialisers run before a secondary
     * constructor's body.
     */
    constructor(context: Context) : super(context) {
        val minuteTextSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, resources.displayMetrics)
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.color = Color.WHITE
        textPaint.textSize = minuteTextSizePx
        textPaint.typeface = ResourcesCompat.getFont(context, R.font.teko_regular)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val minuteTextSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, resources.displayMetrics)
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.color = Color.WHITE
        textPaint.textSize = minuteTextSizePx
        textPaint.typeface = ResourcesCompat.getFont(context, R.font.teko_regular)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
        : super(context, attrs, defStyleAttr) {
        val minuteTextSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, resources.displayMetrics)
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.color = Color.WHITE
        textPaint.textSize = minuteTextSizePx
        textPaint.typeface = ResourcesCompat.getFont(context, R.font.teko_regular)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
        : super(context, attrs, defStyleAttr, defStyleRes) {
        val minuteTextSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, resources.displayMetrics)
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.color = Color.WHITE
        textPaint.textSize = minuteTextSizePx
        textPaint.typeface = ResourcesCompat.getFont(context, R.font.teko_regular)
    }

    interface TimerListener {
        fun onTimerFinished(remainingTime: Int)
        fun onTimerStarted(remainingTime: Int)
        fun onTimerTick(remainingTime: Int)
    }

    companion object {
        /**
         * A full turn (SWEEP_ANGLE) stands for 1500 seconds, so one degree is 1500/360, about 4.17
         * seconds.
         */
        private const val MAX_TIME_SECONDS = 1500
        private const val SWEEP_ANGLE = 360.0f
    }

    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textOffsetPx = ViewUtils.dpToPxFloat(60f)
    private val ballRadiusLargePx = ViewUtils.dpToPxFloat(16f)
    private val ballRadiusSmallPx = ViewUtils.dpToPxFloat(14f)
    private val touchDetectRadius = ViewUtils.dpToPxFloat(50f)
    private var ballRadius = ballRadiusSmallPx
    private var arcStrokeWidth = 12f
    private var lastTouchAngle = 0f
    /**
     * Kept consistent with remainingSeconds: 1200 s × 360 / 1500 = 288 degrees.
     */
    private var sweepAngle = 288.0f
    private var remainingSeconds = 1200
    private var countingDown = false
    private var centerX = 0f
    private var centerY = 0f
    private var radius = 0f
    private var listener: TimerListener? = null
    private var timerJob: Job? = null
    private var dragging = false
    /**
     * Uses the main dispatcher, so the countdown loop may touch view state and the listener
     * directly.
     */
    private val scope = CoroutineScope(Job() + Dispatchers.Main)
    /**
     * Gradient runs from the bottom edge (start colour) to the top (end colour). It is built once,
     * on the first draw, from the measured height at that moment.
     */
    private val shader: Shader by lazy {
        LinearGradient(
            0.0f,
            measuredHeight.toFloat(),
            0.0f,
            0.0f,
            ContextCompat.getColor(context, R.color.training_colorStartGreen),
            ContextCompat.getColor(context, R.color.training_colorEndGreen),
            Shader.TileMode.CLAMP
        )
    }

    // Public so that ObjectAnimator can find it through reflection
    @Keep
    fun setBallRadius(value: Float) {
        // postInvalidate lets the animator's frame callbacks trigger a redraw with the new radius.
        ballRadius = value
        postInvalidate()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning false while disabled means the running countdown, which disables the view,
        // ignores all drags.
        if (!isEnabled) return false

        // always return true if is enabled
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // if ( event within timer button ) start dragging
                val radian = Math.toRadians(sweepAngle.toDouble())
                val buttonX = (centerX + (radius * Math.sin(radian))).toFloat()
                val buttonY = (centerY - (radius * Math.cos(radian))).toFloat()

                val distance = Math.sqrt(((event.x - buttonX) *
                        (event.x - buttonX) + (event.y - buttonY) * (event.y - buttonY)).toDouble())
                // A drag starts only if the touch lands within 50dp of the ball's centre. Touches
                // elsewhere are consumed but change nothing.
                if (distance < touchDetectRadius) {
                    dragging = true
                    // Seeds the reference angle, so the first move adds only the finger's change
                    // in angle rather than jumping the sweep to the finger position.
                    lastTouchAngle = touchAngle(event.x, event.y)

                    // Grows the ball from 14dp to 16dp while held. The animator finds
                    // setBallRadius by name.
                    val animator = ObjectAnimator.ofFloat(this@PomodoroTimer, "ballRadius", ballRadiusSmallPx, ballRadiusLargePx)
                    animator.start()
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (dragging) {
                    val angle = touchAngle(event.x, event.y)
                    // The sweep changes by the relative angle moved, not to an absolute angle.
                    // touchAngle may have shifted lastTouchAngle by ±360 just before this
                    // subtraction to absorb the 0/360 seam.
                    sweepAngle += angle - lastTouchAngle
                    lastTouchAngle = angle
                    // Clamping stops at empty and at one full turn. Dragging past 12 o'clock does
                    // not wrap around.
                    if (sweepAngle < 0) {
                        sweepAngle = 0f
                    } else if (sweepAngle > SWEEP_ANGLE) {
                        sweepAngle = SWEEP_ANGLE
                    }
                    // For example, a sweep of 72 degrees gives 72 × 1500 / 360 = 300 seconds.
                    remainingSeconds = (sweepAngle * MAX_TIME_SECONDS / 360).roundToInt()
                    postInvalidate()
                }
            }

            MotionEvent.ACTION_UP -> {
                if (dragging) {
                    dragging = false
                    val animator = ObjectAnimator.ofFloat(this@PomodoroTimer, "ballRadius", ballRadiusLargePx, ballRadiusSmallPx)
                    animator.start()
                }
            }
        }
        return true
    }

    private fun touchAngle(x: Float, y: Float): Float {
        // The atan of dx over the upward dy gives −90..90 degrees. The branches below map the four
        // quadrants to a clockwise 0..360 range from the top. Top-right stays 0..90. Bottom-right
        // (negative atan) plus 180 gives 90..180. Bottom-left plus 180 gives 180..270. Top-left
        // (negative) plus 360 gives 270..360.
        val angle = Math.toDegrees(atan((x - centerX) / (centerY - y)).toDouble()).toFloat()
        val touchAngle = when {
            x > centerX && y > centerY || x < centerX && y > centerY -> angle + 180f
            x < centerX && y < centerY -> angle + 360f
            else -> angle
        }
        // As a side effect, this moves lastTouchAngle across the seam. For example, last 350 and
        // new 5 turns last into −10, so the caller's delta is +15 rather than −345.
        if (lastTouchAngle > 270 && touchAngle < 90f) {
            lastTouchAngle -= 360f
        } else if (lastTouchAngle < 90f && touchAngle > 270f) {
            lastTouchAngle += 360f
        }
        return touchAngle
    }

    fun setOnTimerChangeListener(listener: TimerListener) {
        this.listener = listener
    }

    fun isCountingDown(): Boolean {
        return countingDown
    }

    fun setCountingDown(countingDown: Boolean) {
        this.countingDown = countingDown
    }

    fun startTimer() {
        // A zero time does not start a job, so no listener callbacks fire.
        if (remainingSeconds <= 0) return
        timerJob = scope.launch {
            // Disabling the view blocks dragging until stopTimer re-enables it. A countdown that
            // reaches zero on its own leaves it disabled.
            isEnabled = false
            setCountingDown(true)
            listener?.onTimerStarted(remainingSeconds)

            while (remainingSeconds > 0) {
                // The delay is also the point where cancel from stopTimer or onDetachedFromWindow
                // takes effect.
                delay(1000)
                remainingSeconds--
                sweepAngle = (SWEEP_ANGLE * remainingSeconds / MAX_TIME_SECONDS)
                postInvalidate()
                listener?.onTimerTick(remainingSeconds)

                // On the last tick, the listener gets onTimerTick(0) followed by
                // onTimerFinished(0).
                if (remainingSeconds == 0) listener?.onTimerFinished(remainingSeconds)
            }
        }
    }

    fun stopTimer() {
        timerJob?.cancel()
        isEnabled = true
        countingDown = false
        // Reports finished with whatever time was left, which can be above zero when stopped
        // early.
        listener?.onTimerFinished(remainingSeconds)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the countdown so the coroutine stops updating a view that is no longer attached.
        timerJob?.cancel()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // draw background circle
        arcPaint.strokeWidth = 0f
        arcPaint.style = Paint.Style.STROKE
        arcPaint.color = Color.WHITE
        // 102 of 255 is 40% opacity for the background track.
        arcPaint.alpha = 102.0.roundToInt()
        canvas?.drawCircle(centerX, centerY, radius, arcPaint)

        // draw progress
        arcPaint.alpha = 255
        arcPaint.shader = shader
        arcPaint.strokeWidth = arcStrokeWidth
        arcPaint.strokeCap = Paint.Cap.ROUND
        // The arc is inset by the large ball radius, so the ball at its largest size stays inside
        // the view. It starts at −90 degrees (12 o'clock) and runs clockwise by sweepAngle.
        canvas?.drawArc(
            ballRadiusLargePx,
            ballRadiusLargePx,
            measuredWidth - ballRadiusLargePx,
            measuredHeight - ballRadiusLargePx,
            -90.0f,
            sweepAngle,
            false,
            arcPaint
        )

        // draw ball
        arcPaint.shader = null
        arcPaint.style = Paint.Style.FILL
        arcPaint.color = ContextCompat.getColor(context, R.color.training_colorTimerButton)
        canvas?.save()
        // Rotating the canvas about the centre and drawing at the top position places the ball at
        // the arc's end, without needing trigonometry.
        canvas?.rotate(sweepAngle, centerX, centerY)
        canvas?.drawCircle(centerX, ballRadiusLargePx, ballRadius, arcPaint)
        canvas?.restore()

        // ascent is negative, so the text's top lands about textOffsetPx below the view's top.
        val baseLine = textOffsetPx - textPaint.fontMetrics.ascent
        // draw minute text
        canvas?.drawText(
            ViewUtils.formatTime(remainingSeconds),
            centerX,
            baseLine,
            textPaint
        )
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The dial uses the shorter side and is anchored at the top-left. For example, 300×400 px
        // gives a centre at (150, 150), with radius 150 minus the 16dp ball radius in px, so the
        // ball's outer edge touches the view edge.
        val minimum = Math.min(measuredWidth, measuredHeight)
        radius = (minimum / 2).toFloat() - ballRadiusLargePx
        centerX = (minimum / 2).toFloat()
        centerY = (minimum / 2).toFloat()
    }
}
