/*
 * Moves one student badge frame by frame. On each 0..1 value it places the badge between
 * startLocation and startLocation plus (dx, dy), writing START and TOP margins through a cloned
 * ConstraintSet of the parent. Where fading is asked for, it ramps alpha up when the target is 1
 * and down otherwise. On the first frame it also registers a cancel handler that jumps straight to
 * the end margins and alphas.
 */
package app.rocket.widget

import android.animation.Animator
import android.animation.ValueAnimator
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import tech.velvivan.jalrivia.course.ui.widget.MiniNorvoTor
import tech.velvivan.jalrivia.full.R
import kotlin.math.roundToInt

class BadgeMoveListener(
    private val valueAnimator: ValueAnimator,
    private val view: StudentBadgeView,
    private val startLocation: IntArray,
    private val dx: Int,
    private val dy: Int,
    private val fadeContent: Boolean,
    private val contentAlpha: Float,
    private val fadeSelf: Boolean,
    private val selfAlpha: Float,
    private val endLocation: IntArray
) : ValueAnimator.AnimatorUpdateListener {

    private var cancelListenerAdded = false

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        // This interpolates linearly, so a start x of 100, a dx of 50 and a value of 0.4 give 120,
        // which becomes margin 120.
        val nextX = startLocation[0] + dx * value
        val nextY = startLocation[1] + dy * value
        if (fadeContent) {
            view.findViewById<AppCompatTextView>(R.id.text_student_name).apply {
                // Any target other than exactly 1 counts as a fade-out, so a contentAlpha of 0
                // gives 1 - value and ends at 0.
                alpha = if (contentAlpha == 1f) value else 1 - value
            }
            view.findViewById<MiniNorvoTor>(R.id.mini_focus_ball).apply {
                alpha = if (contentAlpha == 1f) value else 1 - value
            }
        }
        if (fadeSelf) {
            view.alpha = if (selfAlpha == 1f) value else 1 - value
        }
        // The cast fails if the parent is not a ConstraintLayout. Cloning each frame keeps the
        // parent's other constraints in place.
        ConstraintSet().apply {
            clone(view.parent as ConstraintLayout)
            setMargin(view.id, ConstraintSet.START, nextX.roundToInt())
            setMargin(view.id, ConstraintSet.TOP, nextY.roundToInt())
            applyTo(view.parent as ConstraintLayout)
        }
        // The flag stops the cancel handler from being added again on every frame.
        if (!cancelListenerAdded) {
        cancelListenerAdded = true
        valueAnimator.addListener(object :
            Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {}

            // animateTo cancels a running move before starting a new one, so this handler leaves
            // the badge at the old target, not part-way along.
            override fun onAnimationCancel(animation: Animator) {
                ConstraintSet().apply {
                    clone(view.parent as ConstraintLayout)
                    setMargin(view.id, ConstraintSet.START, endLocation[0])
                    setMargin(view.id, ConstraintSet.TOP, endLocation[1])
                    applyTo(view.parent as ConstraintLayout)
                }
                if (fadeContent) {
                    view.findViewById<AppCompatTextView>(R.id.text_student_name).apply {
                        if (alpha != contentAlpha) {
                            alpha = contentAlpha
                        }
                    }
                    view.findViewById<MiniNorvoTor>(R.id.mini_focus_ball).apply {
                        if (alpha != contentAlpha) {
                            alpha = contentAlpha
                        }
                    }
                }
                // The badge's own alpha is forced to selfAlpha even when fadeSelf is false.
                view.apply {
                    if (alpha != selfAlpha) {
                        alpha = selfAlpha
                    }
                }
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        }
        // Stored on every frame so that StudentBadgeView can cancel this animator later.
        view.moveAnimator = valueAnimator
    }

}
