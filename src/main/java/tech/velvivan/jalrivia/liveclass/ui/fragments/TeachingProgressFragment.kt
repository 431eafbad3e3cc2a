/*
 * Puts two lists on the page: plan items in a horizontal row and student records below. Each
 * adapter is rebuilt on every emission of its LiveData. selectedIndex and rankAdapter are public
 * fields, and the item callback and click listeners are built with this fragment.
 */
package tech.velvivan.jalrivia.liveclass.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.liveclass.adapter.PlanProgressAdapter
import app.liveclass.adapter.StudentRankAdapter
import app.liveclass.piechart.HelpDialog
import app.liveclass.viewmodels.TeachingProgressViewModel
import liveclass.dialogs.TeachingProgressItemCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import tech.velvivan.jalrivia.full.R
import unnamed.TeachingProgressClickListener

/**
 * The statistics' second tab: the plan's items; a chosen item lists its students' records, a row opens the student's
 * record detail (StudentDetailDialog) and its coin gives coins (CoinRewardDialog).
 */
class TeachingProgressFragment : BaseFragment() {

    val viewModel: TeachingProgressViewModel by viewModel()

    /**
     * Read on each plan emission, so the highlighted item follows whatever value it holds then.
     */
    @JvmField
    var selectedIndex = DEFAULT_POSITION

    /**
     * Null until the first student record list arrives, and replaced with each later one.
     */
    @JvmField
    var rankAdapter: StudentRankAdapter? = null

    override fun getLayoutId(): Int = R.layout.liveclass_fragment_teaching_progress

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val planList = view.findViewById<RecyclerView>(R.id.list_plan_progress)
        planList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        val rankList = view.findViewById<RecyclerView>(R.id.list_student_rank)
        rankList.layoutManager = LinearLayoutManager(requireContext())
        view.findViewById<View>(R.id.tv_help).setOnClickListener { HelpDialog(requireContext()).show() }
        // Made once and shared by every plan adapter built below.
        val itemCallback = TeachingProgressItemCallback(this)
        viewModel.teachingPlanData.observe(viewLifecycleOwner) { plan ->
            planList.adapter = PlanProgressAdapter(requireContext(), plan.items, true, selectedIndex, 8) { index, item -> itemCallback.g(index, item); Unit }
        }
        // Each emission is destructured into the student list and the item it came with.
        viewModel.studentRecordList.observe(viewLifecycleOwner) { (students, item) ->
            @Suppress("UNCHECKED_CAST")
            rankAdapter = StudentRankAdapter(requireContext(), students,
                TeachingProgressClickListener(0, this, students, item) as (Int) -> Unit, TeachingProgressClickListener(1, this, students, item) as (Int) -> Unit)
            rankList.adapter = rankAdapter
        }
    }

    companion object {
        /**
         * The first plan item is the one selected at first.
         */
        const val DEFAULT_POSITION = 0
    }
}
