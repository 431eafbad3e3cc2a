/*
 * Lets the teacher pick a course group, then a teaching plan, and start a focus class from it.
 * onViewCreated observes HistoryViewModel's loading, sessions and sessionSummaries, and only then
 * launches GroupCourseListCoroutine to load the groups. Each sessions value rebuilds the tab
 * strip, and picking a tab launches FocusTeachingPlanListCoroutine for that index. Each
 * sessionSummaries value rebuilds the plan grid and the start button's listener. An accepted start
 * click runs AddFocusClassCoroutine inside a liveData builder whose result goes to
 * StarterResponseObserver.
 */
package tech.velvivan.jalrivia.liveclass.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.focus.base.showToast
import app.teaching.model.BriefTeachingPlanModel
import app.liveclass.adapter.StatisticsTabAdapter
import app.liveclass.adapter.TeachingPlanAdapter
import liveclass.dialogs.StarterResponseObserver
import app.liveclass.viewmodels.AddFocusClassCoroutine
import app.liveclass.viewmodels.FocusTeachingPlanListCoroutine
import app.liveclass.viewmodels.GroupCourseListCoroutine
import app.liveclass.viewmodels.HistoryViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import tech.velvivan.base.widget.DataTabLayout
import tech.velvivan.jalrivia.full.R

class LiveClassStarterFragment : BaseFragment() {

    /**
     * Supplied by Koin and scoped to this fragment, so it survives view recreation.
     */
    private val historyViewModel: HistoryViewModel by viewModel()

    fun getViewModel(): HistoryViewModel {
        return historyViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner detaches these observers when the view is destroyed,
        // so a recreated view does not stack duplicate observers.
        getViewModel().loading.observe(viewLifecycleOwner, {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        })
        this@LiveClassStarterFragment.getViewModel().sessions.observe(viewLifecycleOwner, {
            // The emitted value is cast to a list of GroupCourseModel; each emission replaces the
            // tab adapter outright.
            val it = it as List<app.data.model.GroupCourseModel>
            requireView().findViewById<DataTabLayout>(R.id.data_tab_category).apply {
                setAdapter(StatisticsTabAdapter(it) { index ->
                    val model = this@LiveClassStarterFragment.getViewModel()
                    // The selected tab index is passed straight to the coroutine, which runs in
                    // viewModelScope and therefore outlives the fragment's view.
                    model.viewModelScope.launch(block = FocusTeachingPlanListCoroutine(model, index))
                })
            }
        })
        getViewModel().sessionSummaries.observe(viewLifecycleOwner, Observer {
            val it = it as List<BriefTeachingPlanModel>
            requireView().findViewById<RecyclerView>(R.id.list_teaching_plan).apply {
                layoutManager = GridLayoutManager(requireContext(), 2)
                // A new adapter and a new start listener are built for every list, so the button
                // always refers to the newest plans.
                val adapter = TeachingPlanAdapter(requireContext(), it)
                requireView().findViewById<RecyclerView>(R.id.list_teaching_plan)
                        .adapter = adapter
                requireView().findViewById<AppCompatButton>(R.id.bt_start_focus_class)
                        .setOnClickListener(
                            StartFocusClickListener(
                                1000L, adapter, it
                            )
                        )
            // A selectedPosition of -1 means no plan is selected. The 500 ms delay runs in the
            // view's lifecycle scope and is cancelled if the view is destroyed first.
            if (adapter.selectedPosition != -1) {
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(500L)
                    requireView().findViewById<RecyclerView>(R.id.list_teaching_plan)
                        .scrollToPosition(adapter.selectedPosition)
                }
            }
            }
        })
        val model = this@LiveClassStarterFragment.getViewModel()
        // Launched after all observers are registered, so the first values reach them.
        model.viewModelScope.launch(block = GroupCourseListCoroutine(model))
    }

    override fun getLayoutId(): Int {
        return R.layout.liveclass_fragment_live_class_starter
    }

    inner class StartFocusClickListener(
        private val minClickDelay: Long,
        private val adapter: TeachingPlanAdapter,
        private val planList: List<BriefTeachingPlanModel>,
    ) : View.OnClickListener {

        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            val currentTime = System.currentTimeMillis()
            // Debounced like the activity listeners. With no selection it only shows a toast; the
            // size check skips an index past the list, for example selectedPosition 3 with 3
            // plans.
            if (currentTime - lastClickTime > minClickDelay) {
                lastClickTime = currentTime
                if (adapter.selectedPosition == -1) {
                    requireContext().showToast(R.string.liveclass_choose_teaching_plan)
                } else {
                    if (!planList.isNullOrEmpty() && planList.size > adapter.selectedPosition) {
                        val planId = planList[adapter.selectedPosition].id
                        val model = this@LiveClassStarterFragment.getViewModel()
                        // The liveData builder starts the coroutine when it is observed. Each
                        // accepted click creates a new LiveData and observer, owned by the
                        // fragment rather than its view.
                        liveData(block = AddFocusClassCoroutine(model, planId))
                            .observe(
                                this@LiveClassStarterFragment,
                                StarterResponseObserver(this@LiveClassStarterFragment)
                            )
                    }
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the fragment as owner, so it is active only while the fragment is at
        // least started; while active, back navigates up the nav graph.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            findNavController().navigateUp()
        }
    }

}
