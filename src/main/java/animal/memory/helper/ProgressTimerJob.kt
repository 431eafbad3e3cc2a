/*
 * Counts down the memorising timer and then switches the screen to the drag phase. Elapsed time
 * lives in a shared Ref, so any time added elsewhere shortens the countdown or skips it. Each
 * requireView call throws if the fragment's view is gone.
 */
package animal.memory.helper

import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.learning.model.AnimalContentModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import tech.velvivan.jalrivia.course.dimension.animal.AnimalMemoryFragment
import tech.velvivan.jalrivia.full.R

internal class ProgressTimerJob(
    private val timePast: Ref.LongRef,
    private val duration: Int,
    private val fragment: AnimalMemoryFragment,
    private val items: List<AnimalContentModel>,
) {
    suspend fun run() {
        delay(200L)

        // Time is counted in 20 ms ticks, not by the clock. With a duration of 3000 the bar shows
        // 3000, 2980, and so on down to 20 over 150 ticks, never 0.
        while (timePast.element < duration) {
            fragment.requireView().findViewById<ProgressBar>(R.id.progress_timer).apply {
                progress = duration - timePast.element.toInt()
            }
            timePast.element += 20L
            delay(20L)
        }

        val progressTimer = fragment.requireView().findViewById<ProgressBar>(R.id.progress_timer)
        progressTimer.animate().alpha(0f).setDuration(200L)
        // The wait matches the 200 ms fade, so the bar is hidden only after it becomes
        // transparent.
        delay(200L)
        progressTimer.visibility = View.GONE
        fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_hint)
            .setText(R.string.course_animal_drag_hint)
        fragment.requireView().findViewById<RecyclerView>(R.id.list_animal).apply {
            // post defers AnimalSetupTask until the list's queued work, such as pending layout,
            // has run.
            post(AnimalSetupTask(fragment, items))
        }
        fragment.adapter?.also { adapter ->
            if (!adapter.animationEnabled) {
                adapter.animationEnabled = true
                adapter.notifyDataSetChanged()
            }
        }
    }
}
