package app.shared.course.common

import android.animation.ObjectAnimator
import android.widget.ProgressBar

/** Moves the bar to [progress] over a short animation. */
fun ProgressBar.animateProgressTo(progress: Int) {
    ObjectAnimator.ofInt(this, "progress", this.progress, progress).setDuration(300).start()
}
