/*
 * Shows a running training task through a timer ring, remaining-time text, a focus value readout,
 * a rotating helper and a live focus chart, all fed by LiveData from the activity-shared
 * SoundSelectViewModel. Observers are registered in onViewCreated against the view lifecycle, and
 * each update looks its view up by id. The latest used time is kept in focusScore, so each later
 * focus value is posted to the chart paired with it. Task start and end events resume and pause
 * the helper's animation. The motion layout runs to its end state 800 ms after the view is
 * created.
 */
package tech.velvivan.jalrivia.course.classtask.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.base.BaseFragment
import app.base.ViewUtils
import app.course.training.TrainingTask
import app.course.sound.viewmodel.SoundSelectViewModel
import course.dialog.feedback.ChartPointUpdater
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import tech.velvivan.jalrivia.course.ui.widget.PomodoroTimer
import tech.velvivan.jalrivia.course.ui.widget.RealTimeFocusChart
import tech.velvivan.jalrivia.course.ui.widget.RotationHelper
import tech.velvivan.jalrivia.full.R

class TaskTimerFragment : BaseFragment() {

    /**
     * Koin's sharedViewModel gives the hosting activity's instance, so this state is shared with
     * other fragments of that activity.
     */
    private val viewModel: SoundSelectViewModel by sharedViewModel()

    // Latest timer value, handed to the chart together with each focus point
    private var focusScore = 0

    override fun getLayoutId(): Int {
        return R.layout.course_fragment_task_timer
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One value sets the maximum on both the timer and the chart, so their scales match.
        viewModel.indexLive.observe(viewLifecycleOwner, Observer { maxTime ->
            requireView().findViewById<PomodoroTimer>(R.id.pomodoro_timer).setMaxTime(maxTime)
            requireView().findViewById<RealTimeFocusChart>(R.id.realtime_focus_chart)
                .setMaxTime(maxTime)
        })
        // When cache is null, neither time observer is registered, so the timer progress,
        // remaining-time text and focusScore keep their initial state.
        viewModel.cache?.apply {
            timeUsed.observe(viewLifecycleOwner, Observer { time ->
                requireView().findViewById<PomodoroTimer>(R.id.pomodoro_timer)
                    .setProgressTime(time)
                // Until timeUsed first emits, chart points are paired with 0.
                focusScore = time
            })
            timeRemaining.observe(viewLifecycleOwner, Observer { time ->
                requireView().findViewById<AppCompatTextView>(R.id.tv_time_remaining).text =
                    ViewUtils.formatTime(time)
            })
        }
        viewModel.volumeLive.observe(viewLifecycleOwner, Observer { focusValue ->
            requireView().findViewById<RotationHelper>(R.id.rotation_helper)
                .focusValue = focusValue
            requireView().findViewById<AppCompatTextView>(R.id.tv_focus_value).apply {
                text = SpannableStringBuilder().apply {
                    val text = ViewUtils.formatFocusValue(focusValue)
                    append(text)
                    // Shrink the last character of the value
                    setSpan(
                        RelativeSizeSpan(0.6f),
                        text.length-1,
                        text.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            }
            requireView().findViewById<RealTimeFocusChart>(R.id.realtime_focus_chart).apply {
                // The update is queued on the chart's UI thread and uses the focusScore read when
                // this observer fired.
                post(ChartPointUpdater(this, focusScore, focusValue))
            }
        })
        viewModel.settings?.events?.observe(viewLifecycleOwner, Observer {
            // Only ON_START and ON_END change the animation, and every other event is ignored.
            when(it!!) {
                TrainingTask.TaskEvent.ON_START -> {
                    requireView().findViewById<RotationHelper>(R.id.rotation_helper).animatorSet.resume()
                }
                TrainingTask.TaskEvent.ON_END -> {
                    requireView().findViewById<RotationHelper>(R.id.rotation_helper).animatorSet.pause()
                }
                else -> Unit
            }
        })
        // Run the timer layout's transition after a short delay
        viewLifecycleOwner.lifecycleScope.launch {
            // The coroutine runs in the view lifecycle scope, so it is cancelled if the view is
            // destroyed during the delay, before requireView runs.
            delay(800)
            requireView().findViewById<MotionLayout>(R.id.motion_task_timer).transitionToEnd()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
