/*
 * Adds slide animations to the layout_top and layout_bottom bars. The c override slides them out
 * by their own heights over 200 ms and calls super.c() at the end; h calls super.h() at once and
 * then slides them back. Both animators are kept in fields so each override can cancel the other's
 * run.
 */
package tech.velvivan.base.media

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import tech.velvivan.jalrivia.full.R
import y0.j.a.a.i2.i

class FocusPlayerControlView(context: Context, attrs: AttributeSet?) : i(context, attrs, 0, null) {
    private var hideAnimator: Animator? = null
    private var showAnimator: Animator? = null
    override fun c() {
        if (!e()) {
            return
        }
        val layoutTop = findViewById<LinearLayout>(R.id.layout_top)
        // A height of 0 leaves nothing to slide, so the base call runs at once.
        if (layoutTop.height == 0) {
            super.c()
            return
        }
        // Stops a running show slide so that two animators never set translationY together.
        showAnimator?.cancel()
        // slide the bars out, then hide
        hideAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 200L
            interpolator = AccelerateInterpolator()
            addUpdateListener {
                val value = it.animatedValue as Float
                // With a height of 120 and a value of 0.5 the top bar moves -60; at 1 it sits
                // fully above its place.
                findViewById<LinearLayout>(R.id.layout_top).translationY = -findViewById<LinearLayout>(R.id.layout_top).height * value
                findViewById<LinearLayout>(R.id.layout_bottom).translationY = findViewById<LinearLayout>(R.id.layout_bottom).height * value
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {}
                // The base c runs only once the slide has ended.
                override fun onAnimationEnd(animator: Animator) {
                    super@FocusPlayerControlView.c()
                }

                override fun onAnimationCancel(animator: Animator) {}
                override fun onAnimationStart(animator: Animator) {}
            })
        }
        hideAnimator?.start()
    }

    override fun h() {
        // Runs only when e() is false or a hide slide is running. Android's cancel also fires
        // onAnimationEnd, so a cancelled hide still calls super.c() before super.h() runs.
        if (!e() || hideAnimator?.isRunning == true) {
            // cancel the running hide animation
            hideAnimator?.cancel()
            // show immediately
            super.h()
            // slide the bars back in
            showAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
                duration = 200L
                interpolator = DecelerateInterpolator()
                addUpdateListener {
                    val value = it.animatedValue as Float
                    // Going from 1 to 0 starts the bars a full height away and ends them at
                    // translationY 0.
                    findViewById<LinearLayout>(R.id.layout_top).translationY = -findViewById<LinearLayout>(R.id.layout_top).height * value
                    findViewById<LinearLayout>(R.id.layout_bottom).translationY = findViewById<LinearLayout>(R.id.layout_bottom).height * value
                }
            }
            showAnimator?.start()
        }
    }
}
