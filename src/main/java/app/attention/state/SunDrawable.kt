/*
 * Draws a sun at its intrinsic size: a filled circle, eight stroked rays turned by
 * rotationProgress, and a looping face animation on top. start launches a main-thread loop that
 * advances the rotation and invalidates the drawable every 20 ms, and stop cancels that loop and
 * stops the face. Sizes are dp values scaled by 1.6.
 */
package app.attention.state

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import app.appstate.AppHolder
import app.base.dpToPx
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tech.velvivan.jalrivia.full.R

class SunDrawable(context: Context) : Drawable(), Animatable {
    private val scale = 1.6f
    /**
     * At scale 1.6 the box is 160 dp, the disc radius 35.2 dp, and each ray runs from 27.2 to 36.8
     * dp below the top edge before rotation.
     */
    private val radius by lazy {
        dpToPx(scale * 22f)
    }
    private val size by lazy {
        dpToPx(scale * 100f)
    }
    private val strokeWidth by lazy {
        dpToPx(scale * 6f)
    }
    private val rayLength by lazy {
        dpToPx(scale * 6f)
    }
    private val rayStart by lazy {
        dpToPx(scale * 17f)
    }
    /**
     * Fraction of a full turn in 0..1; draw multiplies it by 360 degrees.
     */
    private var rotationProgress = 0F
    /**
     * Non-null while the rotation loop is running, and isRunning relies on this.
     */
    private var animJob: Job? = null

    /**
     * Loaded synchronously on first access by draw, start or stop, using the application context
     * rather than the constructor's.
     */
    private val lottieDrawable by lazy {
        LottieDrawable().apply {
            val result = LottieCompositionFactory
                .fromRawResSync(
                    AppHolder.sApplication, R.raw.course_tree_sun_eye_mouth
                )
            setComposition(result.value!!)
            repeatCount = ValueAnimator.INFINITE
            // fit the face animation to the sun's size
            scale = size / composition.bounds.width()
        }
    }

    /**
     * Shared by the disc and the rays, so draw sets its style before each pass.
     */
    val paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ContextCompat.getColor(context, R.color.course_plant_tree_sun_low)
            strokeWidth = this@SunDrawable.strokeWidth
            strokeCap = Paint.Cap.ROUND
        }
    }

    override fun getIntrinsicWidth() = size.toInt()

    override fun getIntrinsicHeight() = size.toInt()

    override fun draw(canvas: Canvas) {
        // draw sun
        paint.style = Paint.Style.FILL
        canvas.drawCircle(intrinsicWidth / 2f, intrinsicHeight / 2f, radius, paint)
        // draw rays
        canvas.save()
        canvas.rotate(
            rotationProgress * 360f,
            intrinsicWidth / 2f,
            intrinsicHeight / 2f
        )
        paint.style = Paint.Style.STROKE
        // Each ray is a vertical segment above the centre, and turning the canvas 45 degrees after
        // each one spaces eight rays evenly around the circle.
        val fixedX = size / 2
        val startY = rayStart
        val stopY = rayStart + rayLength
        repeat(8) {
            canvas.drawLine(fixedX, startY, fixedX, stopY, paint)
            canvas.rotate(45F, intrinsicWidth / 2F, intrinsicHeight / 2f)
        }
        canvas.restore()
        // Drawn after restore, so the face does not turn with the rays.
        lottieDrawable.draw(canvas)
    }

    override fun setAlpha(alpha: Int) {
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    /**
     * Cancelling any earlier job keeps a single rotation loop alive when start is called twice.
     */
    override fun start() {
        try {
            animJob?.cancel()
            animJob = GlobalScope.launch(Dispatchers.Main) {
                lottieDrawable.playAnimation()
                while (true) {
                    // A step of 0.0025 every 20 ms takes 400 ticks, about 8 seconds per full turn
                    // plus dispatch delay.
                    rotationProgress += 0.0025f
                    invalidateSelf()
                    // Wraps to zero just past one turn, where 0 and 360 degrees coincide.
                    if (rotationProgress > 1f) {
                        rotationProgress = 0f
                        invalidateSelf()
                    }
                    invalidateSelf()
                    delay(20L)
                }
            }
        } catch (_: Exception) {
        }
    }

    override fun stop() {
        lottieDrawable.stop()
        animJob?.cancel()
        animJob = null
    }

    /**
     * Reports only the rotation job and does not check the face animation's own state.
     */
    override fun isRunning(): Boolean {
        return animJob != null
    }
}
