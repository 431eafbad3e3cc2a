/*
 * Draws a round status indicator whose content comes from NorvoTorViewModel: a pulsing wifi icon
 * while disconnected, a pulsing warning icon while connected but not contacted, and otherwise the
 * attention number with an optional low-battery icon. State reaches the view through observers
 * registered in onFinishInflate, and through refreshState on attach and whenever the window
 * becomes visible. Each setter acts only on a real change and swaps the background drawable. An
 * endlessly repeating animator drives alpha through setAlphaValue, which also keeps the view
 * redrawing.
 */
package tech.velvivan.base.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import common.ext.dpToPx
import common.ext.observe
import tech.velvivan.base.R
import tech.velvivan.core.ViewModelHolder
import tech.velvivan.core.viewmodel.NorvoTorViewModel
import kotlin.math.roundToInt

class NorvoTor @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private var attention: Float = 0f
    private var connected: Boolean = false
    private var lowPower: Boolean = false
    private var contacted: Boolean = false
    /**
     * Opacity from 0 to 1 that is applied only to drawn icons, never to the attention text.
     */
    private var alpha: Float
    /**
     * Read once at construction. When it is null, every update and refreshState does nothing, so
     * the view keeps showing the disconnected wifi icon.
     */
    private val viewModel: NorvoTorViewModel? = ViewModelHolder.viewModel

    private val animator by lazy {
        // Fades 0 to 1 to 0 over 2000 ms and loops, so icons fade in for one second and out the
        // next. The name "alphaValue" resolves to setAlphaValue.
        ObjectAnimator.ofFloat(this, "alphaValue", 0f, 1f, 0f).apply {
            duration = 2000
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
        }
    }

    private val textPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_SP, 24f, resources.displayMetrics)
            textAlign = Paint.Align.CENTER
        }
    }

    private val wifiDrawable by lazy {
        resources.getDrawable(R.drawable.base_ic_wifi, null)
    }

    private val exclamationDrawable by lazy {
        resources.getDrawable(R.drawable.base_ic_warning, null)
    }

    private val lowPowerDrawable by lazy {
        resources.getDrawable(R.drawable.base_ic_low_battery, null)
    }

    init {
        startAnimator()
        setBackgroundResource(R.drawable.base_focus_ball_medium_bg)
        alpha = 1f
    }

    // Called through reflection by the "alphaValue" animator, so it has to stay public
    @Keep
    fun setAlphaValue(value: Float) {
        // Skipping equal values avoids redundant invalidations on repeated animator frames.
        if (alpha != value) {
            alpha = value
            invalidate()
        }
    }

    private fun setAttention(value: Float) {
        // Updates are ignored until contacted, so the stored attention stays at its last accepted
        // value. setContacted reuses it when contact returns.
        if (attention != value && contacted) {
            attention = value
            // The view model picks one of the four background callbacks (low, medium, high,
            // exception) for this value.
            viewModel?.updateAttention(attention,
                    { setBackgroundResource(R.drawable.base_focus_ball_low_bg) },
                    { setBackgroundResource(R.drawable.base_focus_ball_medium_bg) },
                    { setBackgroundResource(R.drawable.base_focus_ball_high_bg) },
                    { setBackgroundResource(R.drawable.base_focus_ball_exception_bg) })
            invalidate()
        }
    }

    private fun setConnected(value: Boolean) {
        if (connected != value) {
            connected = value

            // Reconnecting leaves the background alone; it changes on the next attention or
            // contact update. No invalidate is needed, because the running animator redraws every
            // frame.
            if (!connected) {
                startAnimator()

                setBackgroundResource(R.drawable.base_focus_ball_medium_bg)
            }
        }
    }

    private fun setContacted(value: Boolean) {
        if (contacted != value) {
            if (!value) {
                startAnimator()
                setBackgroundResource(R.drawable.base_focus_ball_medium_bg)
            } else {
                // Attention 0 means no reading yet, so the exception background is shown and
                // attentionText renders "-".
                if (attention == 0f) {
                    setBackgroundResource(R.drawable.base_focus_ball_exception_bg)
                } else {
                    viewModel?.updateAttention(attention,
                            { setBackgroundResource(R.drawable.base_focus_ball_low_bg) },
                            { setBackgroundResource(R.drawable.base_focus_ball_medium_bg) },
                            { setBackgroundResource(R.drawable.base_focus_ball_high_bg) },
                            { setBackgroundResource(R.drawable.base_focus_ball_exception_bg) })
                }
            }

            // The flag is stored only after the background has been chosen.
            contacted = value

        }
    }

    private fun setLowPower(value: Boolean) {
        if (lowPower != value) {
            lowPower = value
            invalidate()
        }
    }

    /**
     * Connected is applied first, then contacted, then low power. onDraw checks the flags in that
     * same priority order.
     */
    fun refreshState() {
        viewModel?.apply {
            setConnected(isConnected())
            setContacted(isContacted())
            setLowPower(isLowPower())
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Observers are bound to the activity's lifecycle, so the view's context must be the
        // activity itself.
        if (context is AppCompatActivity) {
            viewModel?.apply {
                attentionData.observe(context as AppCompatActivity) {
                    // There is no separate low-power observer, so that flag is re-read on every
                    // attention and contact update.
                    setLowPower(isLowPower())
                    setAttention(it.toFloat())
                }
                connectedData.observe(context as AppCompatActivity) {
                    setConnected(it)
                }
                contactedData.observe(context as AppCompatActivity) {
                    setContacted(it)
                    setLowPower(isLowPower())
                }
            }
        } else {
            // This is only reached on XML inflation; a NorvoTor built in code never registers
            // these observers.
            throw IllegalAccessException("Cannot use norvotor in non-AppCompatActivity!")
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the animator from invalidating a detached view; onAttachedToWindow starts it
        // again.
        animator.cancel()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimator()
        refreshState()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Defaults to 80dp in both directions, and resolveSize caps this to the parent's
        // constraints.
        setMeasuredDimension(View.resolveSize(80f.dpToPx(), widthMeasureSpec),
                View.resolveSize(80f.dpToPx(), heightMeasureSpec))
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        if (visibility == View.VISIBLE) {
            refreshState()
        }
        super.onWindowVisibilityChanged(visibility)
    }

    private fun drawAttentionText(canvas: Canvas) {
        val attentionStr = attentionText()
        textPaint.fontMetrics.apply {
            // The font metric top is negative, so dividing by 2 centres the text. For example,
            // height 200, top -22, bottom 6 gives (200-6+22)/2 = 108. With low power it divides by
            // 3 (72), lifting the text to leave room for the icon below.
            val y = (height - bottom - top) / if (lowPower) 3 else 2
            canvas.drawText(attentionStr, width / 2f, y.toFloat(), textPaint)
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (width > 0 && height > 0) {
            if (!connected) {
                drawIcon(wifiDrawable, canvas, true)
            } else if (!contacted) {
                drawIcon(exclamationDrawable, canvas, true)
            } else {
                if (lowPower) {
                    drawIcon(lowPowerDrawable, canvas, false)
                }

                drawAttentionText(canvas)
            }
        }
    }

    private fun drawIcon(drawable: Drawable, canvas: Canvas, center: Boolean) {
        if (center) {
            val drawW = drawable.intrinsicWidth
            val drawH = drawable.intrinsicHeight
            val left = ((width - drawW) / 2f).roundToInt()
            val top = ((height - drawH) / 2f).roundToInt()
            drawable.setBounds(left, top, left + drawW, top + drawH)
        } else {
            val drawW = drawable.intrinsicWidth
            val drawH = drawable.intrinsicHeight
            val left = ((width - drawW) / 2f).roundToInt()
            // Places the icon at three quarters of the free vertical space. For example, height
            // 200 and a 48px icon give 152/4*3 = 114.
            val top = ((height - drawH) / 4f * 3).roundToInt()
            drawable.setBounds(left, top, left + drawW, top + drawH)
        }

        // Maps the 0 to 1 alpha onto the drawable's 0 to 255 range.
        drawable.alpha = (alpha * 255).roundToInt()
        drawable.draw(canvas)
    }

    private fun attentionText(): String {
        // Zero or negative shows "-". Positive values are truncated, so 57.9 shows "57".
        return if (attention <= 0) {
            "-"
        } else {
            attention.toInt().toString()
        }
    }

    fun startAnimator() {
        // Prevents a repeated call from restarting the fade cycle midway.
        if (!animator.isStarted) {
            animator.start()
        }
    }
}
