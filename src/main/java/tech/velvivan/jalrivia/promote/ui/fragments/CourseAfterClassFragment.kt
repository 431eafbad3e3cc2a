/*
 * Shows one after-class training entry from the course data held in a view model shared with the
 * hosting activity, and opens the pomodoro training screen for it. The group and child positions
 * come from the fragment arguments. Each emission of the course data re-reads the entry at those
 * positions and binds it only when it is a training item.
 */
package tech.velvivan.jalrivia.promote.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import focus.app.base.BaseFragment
import focus.app.base.training.mode.RouteMode
import focus.app.course.promote.R
import focus.app.course.promote.data.model.CourseItem
import focus.app.course.promote.viewmodel.CourseViewModel
import kotlinx.android.synthetic.main.promote_course_after_class.*
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CourseAfterClassFragment : BaseFragment() {

    private val courseViewModel: CourseViewModel by sharedViewModel()

    private var groupIndex = 0
    private var childIndex = 0

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View =
        layoutInflater.inflate(R.layout.promote_course_after_class, viewGroup, false)

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The positions are read before the observer is registered, so every emission indexes with
        // them; a missing argument gives position 0.
        groupIndex = arguments?.getInt("extras_group_index") ?: 0
        childIndex = arguments?.getInt("extras_child_index") ?: 0
        courseViewModel.courseGroupLiveData().observe(viewLifecycleOwner, Observer {
            // Any other kind of entry at this position makes the safe cast yield null, so nothing
            // is bound.
            val trainingItem = it.groups[groupIndex].items[childIndex] as? CourseItem.TrainingItem
            trainingItem?.let { item -> bindContent(item) }
        })
    }

    private fun bindContent(item: CourseItem.TrainingItem) {
        // Only status 4 fills the texts and wires the button; other statuses leave the inflated
        // layout untouched.
        if (item.status == 4) {
            tv_title_after_class.text = item.title
            tv_subtitle_after_class.text = item.subtitle
            btn_start_after_class.setOnClickListener {
                openPomodoro(item)
            }
        }
    }

    private fun openPomodoro(item: CourseItem.TrainingItem) {
        // The code is 400 when the item asks for a result; -1 makes the navigation start the
        // screen without requesting one.
        val requestCode = if (item.isRequestResult) 400 else -1
        ARouter.getInstance().build("/training/pomodoro")
                .withString("extra_training_name", item.title)
                .withInt("extra_training_id", item.id)
                .withInt("extra_running_mode", RouteMode.WITH_PROMOTE.ordinal)
                .navigation(requireActivity(), requestCode)
    }
}
