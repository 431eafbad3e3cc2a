/*
 * A clickable view whose background is an animated bubble drawable. popUpFrom places it near the
 * centre of another view with random offsets, plays the expand segment, and floats it upward while
 * it sways sideways for three seconds. collapse plays the closing segment, but only after the
 * expand segment's start callback has set isAnimating. onMeasure reports the scaled bubble size.
 */
package app.attention.state

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import app.base.dpToPx
import app.base.playSegment
import java.util.Random

class BubbleView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    @JvmField val scale = 1.6f
    /**
     * Frame ranges passed to playSegment: expand plays first, then the single bounce frame, and
     * collapse plays last.
     */
    private val collapseRange = intArrayOf(51, 71)
    private val expandRange = intArrayOf(0, 49)
    private val bounceRange = intArrayOf(50, 50)
    /**
     * At scale 1.6 the bubble is 192 by 288 dp, converted to pixels on first use.
     */
    private val bubbleWidth by lazy {
        dpToPx(scale * 120f).toInt()
    }
    private val bubbleHeight by lazy {
        dpToPx(scale * 180f).toInt()
    }
    private val floatUpHeight by lazy {
        scale * 100f
    }
    private val amplitudeX by lazy {
        scale * 60f
    }
    private val startAmplitudeX by lazy {
        scale * 30f
    }
    private val startAmplitudeY by lazy {
        scale * 60f
    }
    private val baseTranslationY by lazy {
        -scale * 200f
    }
    private val bubbleLottie by lazy {
        BubbleAnimationFactory(context).build()
    }

    init {
        background = bubbleLottie

        setOnClickListener(AnimationClickListener(this))
    }

    /**
     * Set true only from the expand segment's start callback and cleared by each popUpFrom and
     * collapse, so collapse plays at most once per pop-up.
     */
    var isAnimating = false

    fun popUpFrom(
        relativeTo: View
    ) {
        isAnimating = false
        bubbleLottie.playSegment(
            expandRange[0], expandRange[1],
            doOnStart = {
                isAnimating = true
                bubbleLottie.playSegment(bounceRange[0], bounceRange[1])
            }
        )
        val rnd = Random()
        // These offsets are raw pixels with no dp conversion: tx falls in [-48, 48) and ty between
        // -416 and -320.
        val tx = (rnd.nextFloat() * 2 - 1) * startAmplitudeX
        val ty = -rnd.nextFloat() * startAmplitudeY + baseTranslationY
        PointF(
            (relativeTo.left + relativeTo.right - bubbleWidth) / 2f + tx,
            (relativeTo.top + relativeTo.bottom - bubbleHeight) / 2f + ty
        ).let {
            x = it.x
            y = it.y
        }
        // Shifts y up by floatUpHeight (160) over the same 3 seconds as the sideways sway.
        animate().yBy(-floatUpHeight).apply {
            duration = 3000L
            start()
        }
        // Sway direction is random; the keyframes return to the starting x in the middle and at
        // the end.
        val hDelta = amplitudeX * if (Random().nextBoolean()) 1 else -1
        ValueAnimator.ofFloat(x, x - hDelta, x, x + hDelta, x).apply {
            duration = 3000L
            interpolator = DecelerateInterpolator(0.6f)

            addUpdateListener {
                x = it.animatedValue as Float
            }
            start()
        }
    }

    fun collapse() {
        if (isAnimating) {
            isAnimating = false
            bubbleLottie.playSegment(
                collapseRange[0], collapseRange[1]
            )
        }
    }

    /**
     * resolveSize lets an exact parent size, or a smaller at-most limit, override the bubble's own
     * size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = resolveSize(bubbleWidth, widthMeasureSpec)
        val h = resolveSize(bubbleHeight, heightMeasureSpec)

        setMeasuredDimension(w, h)
    }
}
