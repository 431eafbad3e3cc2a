/*
 * Handles animator frames and, on the fifth frame counted in a caller-owned Ref.IntRef, plays the
 * switch sound, repositions the Lottie tool view beside the car, and loads that level's animation.
 * The check is for equality, so the work runs once per count from zero. Later frames only keep
 * incrementing until the caller resets the counter. Because the counter is shared by reference,
 * every listener holding the same IntRef advances the same count.
 */
package app.lanriria.ui

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import tech.velvivan.jalrivia.course.game.lanriria.LanriRiaGameActivity
import tech.velvivan.jalrivia.full.R

class LevelSwitchListener(val activity: LanriRiaGameActivity, val counter: Ref.IntRef): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator?) {
        counter.apply {
            // The counter grows on every frame, before the fifth-frame check.
            element += 1
            // On the fifth update the tool is placed and loaded for the current level
            if (element == 5) {
                activity.gameModel.apply {
                    switchSound("SWITCH_MASK")
                    // If soundMap has no entry for this key, nothing is played.
                    soundMap["SWITCH_MASK"]?.let { play(it, false) }
                }
                val level = activity.level
                (activity.findCachedView(R.id.tool_view) as LottieAnimationView).let {
                    val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                    val car = activity.findCachedView(R.id.car) as ConstraintLayout
                    // These come from the car's last layout pass, so they are zero if it has not
                    // been laid out yet.
                    val carLeft = car.left
                    val carWidth = car.width
                    // For a level outside 1 to 5, no branch matches, and the unchanged params are
                    // still reassigned below.
                    when (level) {
                        1 -> {
                            layoutParams.apply {
                                marginStart
                                horizontalBias = 0.55f
                                verticalBias = 0.512f
                                // With the "h," prefix, the view's height follows its width at
                                // this ratio.
                                dimensionRatio = "h,192:214"
                            }
                            // The tool's right edge lands at a fraction of the car's width past
                            // the car's left edge; for example, width 1000, left 40 and tool width
                            // 150 give 196.5 + 40 − 150 = 86.5, which rounds to 87.
                            layoutParams.marginStart =
                                (carWidth * 0.1965 + carLeft - it.width).roundToInt()
                        }
                        2 -> {
                            layoutParams.apply {
                                horizontalBias = 0.531f
                                verticalBias = 0.5227f
                                dimensionRatio = "h,196:223"
                            }
                            layoutParams.marginStart =
                                (carWidth * 0.1965 + carLeft - it.width).roundToInt()
                        }
                        3 -> {
                            layoutParams.apply {
                                horizontalBias = 0.493f
                                verticalBias = 0.552f
                                dimensionRatio = "h,207:231"
                            }
                            layoutParams.marginStart =
                                (carWidth * 0.222 + carLeft - it.width).roundToInt()
                        }
                        4 -> {
                            layoutParams.apply {
                                horizontalBias = 0.493f
                                verticalBias = 0.538f
                                dimensionRatio = "h,203:222"
                            }
                            layoutParams.marginStart =
                                (carWidth * 0.176 + carLeft - it.width).roundToInt()
                        }
                        5 -> {
                            layoutParams.apply {
                                horizontalBias = 0.62f
                                verticalBias = 0.432f
                                dimensionRatio = "h,162:201"
                            }
                            layoutParams.marginStart =
                                (carWidth * 0.1905 + carLeft - it.width).roundToInt()
                        }
                    }
                    // Assigning the params back makes the view request a new layout, which applies
                    // the changed biases and margin.
                    it.layoutParams = layoutParams
                }
                (activity.findCachedView(R.id.tool_view) as LottieAnimationView).apply {
                    // Level 3, for example, reads its images from "images/lanriria/level3".
                    imageAssetsFolder = String.format("images/lanriria/level%d", level)
                    // For a level outside 1 to 5, the else branch returns from onAnimationUpdate,
                    // leaving the new asset folder set but the animation unchanged.
                    setAnimation(
                        when (level) {
                            1 -> R.raw.course_lanriria_level1
                            2 -> R.raw.course_lanriria_level2
                            3 -> R.raw.course_lanriria_level3
                            4 -> R.raw.course_lanriria_level4
                            5 -> R.raw.course_lanriria_level5
                            else -> return
                        }
                    )
                }
            }
        }
    }
}
