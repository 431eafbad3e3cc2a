/*
 * Shows a chart report for the promote course inside this fragment's layout. It watches courses on
 * a FocusPromoteViewModel shared with other fragments, and on each emission it routes to the chart
 * report screen through ARouter with the course id as a string plus fixed flags, then swaps the
 * resulting fragment into a child container.
 */
package tech.velvivan.jalrivia.promote.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import app.base.BaseFragment
import app.promote.viewmodel.FocusPromoteViewModel
import com.alibaba.android.arouter.launcher.ARouter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import tech.velvivan.componentbase.data.model.TrainingType
import tech.velvivan.jalrivia.full.R

class CourseReportFragment : BaseFragment() {
    /**
     * Koin resolves this from the activity scope, so this fragment observes the same courses as
     * other fragments in that activity.
     */
    private val viewModel by sharedViewModel<FocusPromoteViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Embeds the routed chart report for each course the view model emits
        viewModel.courses.observe(viewLifecycleOwner) { course ->
            childFragmentManager.commit {
                // replace removes the report from any earlier emission, so the container holds
                // only one report; if the route yields no fragment, the cast throws.
                replace(
                    R.id.container_course_report,
                    ARouter.getInstance()
                        .build("/report/chart_report")
                        .withString("extra_chart_record_id", course.courseId.toString())
                        .withString("extra_homework_day", "")
                        .withBoolean("extra_progress_enable", true)
                        .withBoolean("extra_title_enable", true)
                        .withLong("extra_student_id", -1)
                        .withBoolean("extra_class_data_only", false)
                        .withInt("extra_training_type", TrainingType.PROMOTE.type)
                        .withBoolean("extra_continue_button_enable", true)
                        .navigation() as Fragment
                )
            }
        }
    }

    override fun getLayoutId() = R.layout.promote_course_report

    override fun releaseResources() = Unit

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
