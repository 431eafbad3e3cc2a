/*
 * Shows promotion data for the current class. Each change of the current class id reloads the
 * grouped course list, and its first entry is bound as the selected category. A homework entry
 * loads the homework list; any other entry loads the class promote list for its category. The
 * matching observer either shows the list's first record as a routed child report fragment in a
 * shared container, or shows the empty layout. Click listeners on the two labels receive the full
 * lists, so another entry can be picked later.
 */
package tech.velvivan.jalrivia.focusdata.ui.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import app.base.BaseFragment
import app.focus.base.toast
import app.config.SpacingConstants
import app.data.DataStore
import app.data.model.GroupCourseModel
import app.common.lifecycle.bindLifecycle
import app.model.BriefClassPromoteModel
import app.model.BriefHomeworkModel
import focusdata.ui.fragments.IndexedCallbackAdapter
import focusdata.ui.fragments.PromoteBadgeClickListener
import focusdata.ui.fragments.PromoteCardClickListener
import focusdata.ui.fragments.PromoteSubjectClickListener
import focusdata.ui.fragments.ResetRotationAction
import app.focusdata.promote.popup.PromotePopup
import app.focusdata.promote.viewmodel.ClassDetailViewModel
import com.alibaba.android.arouter.launcher.ARouter
import org.koin.androidx.viewmodel.ext.android.viewModel
import tech.velvivan.base.common.AutoClearedValue
import tech.velvivan.componentbase.data.model.TrainingType
import tech.velvivan.jalrivia.full.R

class PromoteDataFragment : BaseFragment() {
    /**
     * Empty-state layout. Both list observers show it when their list is null or empty and hide it
     * otherwise.
     */
    private var layoutNoData: View by AutoClearedValue()

    /**
     * Label of the chosen record. It is set to the report name or the homework day, and cleared
     * when there is no data.
     */
    var tvSelectedItem: TextView by AutoClearedValue()

    var tvSelectedCategory: TextView by AutoClearedValue()

    var ivDropdownItem: ImageView by AutoClearedValue()

    var ivDropdownCategory: ImageView by AutoClearedValue()

    private val viewModel: ClassDetailViewModel by viewModel()

    override fun getLayoutId(): Int {
        return R.layout.focusdata_fragment_promote_data
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The views are looked up before any observer is attached, because the observer callbacks
        // write to these fields.
        layoutNoData = requireView().findViewById(R.id.layout_no_data)
        tvSelectedItem = requireView().findViewById(R.id.tv_selected_promote_data)
        tvSelectedCategory = requireView().findViewById(R.id.tv_selected_promote_category)
        ivDropdownItem = requireView().findViewById(R.id.iv_dropdown_promote_data)
        ivDropdownCategory = requireView().findViewById(R.id.iv_dropdown_promote_category)

        with(viewModel) {
            // Messages from searchSubject are shown as short toasts for as long as the view
            // lifecycle is active.
            searchSubject.bindLifecycle(viewLifecycleOwner) {
                requireContext().toast(it, false)
            }
            teachers.observe(viewLifecycleOwner) { list ->
                if (!list.isNullOrEmpty()) {
                    // The first entry becomes the default selection, and bindItem starts the
                    // matching list load.
                    bindItem(list[0])
                    // The listener is given the whole list so that another entry can be chosen
                    // later.
                    tvSelectedCategory.setOnClickListener(
                        PromoteSubjectClickListener(
                            1000L,
                            this@PromoteDataFragment,
                            list
                        )
                    )
                }
            }
            // Both observers write to the same label and container, so whichever list arrives last
            // decides what is shown.
            classes.observe(viewLifecycleOwner, ReportListObserver())
            students.observe(viewLifecycleOwner, HomeworkListObserver())
        }

        // If lessonCache is null, nothing is observed here, and no course list load is started
        // from this fragment.
        DataStore.lessonCache?.currentClassIdLiveData?.observe(viewLifecycleOwner, {
            viewModel.groupCourseList()
        })
    }

    /**
     * Sets the category label and picks the loader. A homework item calls homeworkList, and its
     * result arrives through students. Any other item calls classPromote with its category, and
     * that result arrives through classes.
     */
    fun bindItem(item: GroupCourseModel) {
        tvSelectedCategory.text = item.label
        if (item.isHomework) {
            viewModel.homeworkList()
        } else {
            viewModel.classPromote(item.category)
        }
    }

    inner class ReportListObserver : Observer<List<BriefClassPromoteModel>?> {
        /**
         * Exposes the outer fragment. The click listener below is given this observer, not the
         * fragment.
         */
        @JvmField val fragment = this@PromoteDataFragment

        override fun onChanged(data: List<BriefClassPromoteModel>?) {
            if (data.isNullOrEmpty()) {
                layoutNoData.visibility = View.VISIBLE
                showNoData()
                // The listener is removed so the label cannot reopen a list that is no longer
                // shown.
                tvSelectedItem.setOnClickListener(null)
            } else {
                layoutNoData.visibility = View.GONE
                // The first record is shown by default.
                showChartReport(data[0])
                tvSelectedItem.setOnClickListener(
                    PromoteCardClickListener(
                        1000L,
                        this,
                        data
                    )
                )
            }
        }
    }

    inner class HomeworkListObserver : Observer<List<BriefHomeworkModel>?> {
        @JvmField val fragment = this@PromoteDataFragment

        /**
         * Mirrors ReportListObserver, but for homework records, using the badge click listener.
         */
        override fun onChanged(data: List<BriefHomeworkModel>?) {
            if (data.isNullOrEmpty()) {
                layoutNoData.visibility = View.VISIBLE
                showNoData()
                tvSelectedItem.setOnClickListener(null)
            } else {
                layoutNoData.visibility = View.GONE
                showHomeworkReport(data[0])
                tvSelectedItem.setOnClickListener(
                    PromoteBadgeClickListener(1000L, this, data)
                )
            }
        }
    }

    companion object {
        /**
         * Hides the container but does not remove the child fragment already placed in it.
         */
        private fun PromoteDataFragment.showNoData() {
            tvSelectedItem.text = null
            val container = requireView().findViewById<FrameLayout>(R.id.fl_container_promote_data)
            container.isVisible = false
        }

        /**
         * Builds the chart report through the ARouter path, passing the record id as a string, -1
         * as the student id and class-only data. The navigation result is cast with as, so the
         * route must resolve to a Fragment.
         */
        @JvmStatic fun PromoteDataFragment.showChartReport(report: BriefClassPromoteModel) {
            val container = requireView().findViewById<FrameLayout>(R.id.fl_container_promote_data)
            container.isVisible = true
            tvSelectedItem.text = report.name
            val chartReportFragment =
                ARouter.getInstance().build("/report/chart_report")
                    .withString("extra_chart_record_id", report.id.toString())
                    .withBoolean("extra_progress_enable", true)
                    .withBoolean("extra_title_enable", true)
                    .withLong("extra_student_id", -1)
                    .withBoolean("extra_class_data_only", true)
                    .withInt("extra_training_type", TrainingType.PROMOTE.type)
                    .withBoolean("extra_continue_button_enable", false)
                    .navigation() as Fragment
            // Replace leaves at most one report in the container. commit is asynchronous, so the
            // swap happens after this method returns.
            childFragmentManager.commit {
                replace(R.id.fl_container_promote_data, chartReportFragment)
            }
        }

        /**
         * Uses the same route as showChartReport, but keys the report by homework day instead of
         * record id, and shows that day on the label.
         */
        @JvmStatic fun PromoteDataFragment.showHomeworkReport(report: BriefHomeworkModel) {
            val container = requireView().findViewById<FrameLayout>(R.id.fl_container_promote_data)
            container.isVisible = true
            tvSelectedItem.text = report.day
            val homeworkReportFragment =
                ARouter.getInstance().build("/report/chart_report")
                    .withString("extra_homework_day", report.day)
                    .withBoolean("extra_progress_enable", true)
                    .withBoolean("extra_title_enable", true)
                    .withLong("extra_student_id", -1)
                    .withBoolean("extra_class_data_only", true)
                    .withInt("extra_training_type", TrainingType.PROMOTE.type)
                    .withBoolean("extra_continue_button_enable", false)
                    .navigation() as Fragment
            childFragmentManager.commit {
                replace(R.id.fl_container_promote_data, homeworkReportFragment)
            }
        }

        // Flips the indicator and shows the selection popup below the anchor view
        @JvmStatic fun PromoteDataFragment.showDropdown(
            view: View,
            indicator: View,
            dataList: List<String>,
            listener: (Int) -> Unit
        ) {
            indicator.animate().rotation(180f).start()
            // The index callback is wrapped in IndexedCallbackAdapter, and the indicator is handed
            // to ResetRotationAction, which the popup receives together with the entries.
            val popup = PromotePopup(
                requireContext(),
                dataList,
                IndexedCallbackAdapter(listener),
                ResetRotationAction(indicator)
            )
            // Anchors the popup to the view with no horizontal offset, drops it by
            // SpacingConstants.spacing10dp, and combines START and BOTTOM gravity.
            popup.showAsDropDown(view, 0, SpacingConstants.spacing10dp, Gravity.START or Gravity.BOTTOM)
        }
    }
}
