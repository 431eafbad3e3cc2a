/*
 * Splits its width into one thin horizontal progress bar per Dimension, each scaled to that
 * dimension's question count. setUpWithCourse must run before setBarProgress, which finds bars by
 * child index in the order the dimensions were given.
 */
package tech.velvivan.jalrivia.training.ui.widget

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.core.content.ContextCompat

import tech.velvivan.jalrivia.training.R
import tech.velvivan.jalrivia.training.data.model.Dimension

class CourseProgressBar : LinearLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    /**
     * Each bar gets width 0 and weight 1, so all bars share the width equally whatever their
     * question count. With 4 dimensions, each takes a quarter. Children are appended, not
     * replaced, so a second call adds another set.
     */
    fun setUpWithCourse(dimensionList: List<Dimension>) {
        dimensionList.forEach {
            val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
            progressBar.layoutParams = LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT).apply { weight = 1f }
            progressBar.max = it.questions.size
            progressBar.progressDrawable = ContextCompat.getDrawable(progressBar.context, R.drawable.training_answer_progress)
            addView(progressBar)
        }
    }

    /**
     * The which argument is a child index from setUpWithCourse. An out-of-range index makes
     * getChildAt return null, and the cast throws.
     */
    fun setBarProgress(which: Int, progress: Int) {
        val bar = getChildAt(which) as ProgressBar
        // The two-argument animated setProgress exists only from API 24 (N). Older devices jump
        // straight to the value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            bar.setProgress(progress, true)
        } else {
            bar.progress = progress
        }
    }
}
