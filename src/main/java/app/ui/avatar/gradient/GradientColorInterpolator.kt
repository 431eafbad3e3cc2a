/*
 * Maps a fraction to a color along a piecewise gradient. values holds the stop positions in
 * ascending order, and each stop pairs with the color resource at the same index.
 */
package app.ui.avatar.gradient

import android.animation.ArgbEvaluator
import android.content.Context
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

class GradientColorInterpolator(private val context: Context, private val values: FloatArray, @ColorRes private val colorResIds: IntArray) {
    fun interpolateColor(fraction: Float): Int {

        val colors = colorResIds.map {
            ContextCompat.getColor(context, it)
        }

        var result = colors.last()

        // With values [0, 0.5, 1] and a fraction of 0.75, index 2 is the first stop above the
        // fraction. That gives (0.75-0.5)/0.5 = 0.5, halfway between colors 1 and 2. A fraction at
        // or past the last stop keeps the last color.
        for (i in values.indices) {
            if (fraction < values[i]) {
                result = if (i == 0) {
                    colors[i]
                } else {
                    val bottomBoundary = (fraction - values[i - 1]) / (values[i] - values[i - 1])
                    val evaluator = ArgbEvaluator()
                    evaluator.evaluate(bottomBoundary, colors[i - 1], colors[i]) as Int
                }
                break
            }
        }

        return result
    }
}
