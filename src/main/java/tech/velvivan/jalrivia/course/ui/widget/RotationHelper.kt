/*
 * Animates the views referenced by a ConstraintLayout Layer as drifting balls. On attach, each
 * view is given alpha 0.29, a random offset of up to about half a ball size, and an endless linear
 * rotation. All rotations play in one AnimatorSet, which is cancelled on detach. Setting
 * focusValue maps it to one of three colours through the two ViewUtils thresholds. A colour change
 * fades the tint of the member ImageViews over one second through setEvaluatedColor.
 */
package tech.velvivan.jalrivia.course.ui.widget

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.annotation.Keep
import androidx.constraintlayout.helper.widget.Layer
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.base.ViewUtils
import kotlin.random.Random
import tech.velvivan.jalrivia.full.R

class RotationHelper(context: Context, attrs: AttributeSet?) : Layer(context, attrs, 0) {
    var focusValue: Double = 0.0
        set(value) {
            // Setting the same value again does no colour work.
            if (field != value) {
                field = value
                val color = when {
                    // Values at or below the low threshold get the low colour. Values up to the
                    // high threshold get the middle colour, and anything above gets the high
                    // colour.
                    value <= ViewUtils.lowFocusThreshold() -> ballColors[0]
                    value <= ViewUtils.highFocusThreshold() -> ballColors[1]
                    else -> ballColors[2]
                }
                setTintColor(color)
            }
        }

    private val ballWidth = ViewUtils.dpToPx(60f).toInt()
    private val ballHeight = ViewUtils.dpToPx(60f).toInt()

    val animatorSet = AnimatorSet()
    private val animators = ArrayList<Animator>()

    private val ballColors = intArrayOf(
        ContextCompat.getColor(context, R.color.base_focus_ball_low),
        ContextCompat.getColor(context, R.color.base_focus_ball_middle),
        ContextCompat.getColor(context, R.color.base_focus_ball_high)
    )
    /**
     * Starts at the low colour, so a first focusValue in the low band starts no tint animation.
     */
    private var currentColor: Int = ballColors[0]

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Animators are built only on the first attach. A later attach restarts the same set
        // without adding duplicates or re-randomising the offsets.
        if (animators.isEmpty()) {
            // The cast requires the Layer to sit directly inside a ConstraintLayout.
            getViews(parent as ConstraintLayout).forEach {
                it.alpha = 0.29f
                // Example: if dpToPx(60f) gives 180, nextInt returns 0..179, which becomes an
                // offset of -90..89.
                it.translationX = (Random.nextInt(ballWidth) - ballWidth / 2).toFloat()
                it.translationY = (Random.nextInt(ballHeight) - ballHeight / 2).toFloat()
                animators.add(ObjectAnimator.ofFloat(it, View.ROTATION, 0f, 360f).apply {
                    // Gives 8000..15999 ms per turn, so the balls spin at different speeds.
                    duration = Random.nextLong(8000) + 8000
                    repeatCount = ObjectAnimator.INFINITE
                    interpolator = LinearInterpolator()
                })
            }
            animatorSet.playTogether(animators)
        }
        animatorSet.start()

    }

    // Target of the "evaluatedColor" property animated in setTintColor
    @Keep
    fun setEvaluatedColor(color: Int) {
        // Members that are not ImageViews are skipped.
        getViews(parent as ConstraintLayout).forEach {
            (it as? ImageView)?.imageTintList = ColorStateList.valueOf(color)
        }
    }

    private fun setTintColor(color: Int) {
        if (currentColor != color) {
            ObjectAnimator.ofArgb(this, "evaluatedColor", currentColor, color).apply {
                duration = 1000
                start()
            }
            // This is updated at once, so the next change animates from the target colour, not
            // from the colour currently on screen.
            currentColor = color
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This stops all rotations, and onAttachedToWindow starts them again.
        animatorSet.cancel()
    }
}
