/*
 * Shows a paged history of one student's reports as a list, with the selected report opened in a
 * nested navigation host beside it. The report type from the navigation args decides which
 * view-model call loads pages and which destination a report click opens. The first historyList
 * emission builds the adapter and opens the latest report, later emissions are appended as pages,
 * and loadEndLD drives the adapter's load-more state. When studentId is -1, the fragment also
 * watches record upload state, fills an upload bar with matching colors, text and animation, and
 * after a successful upload reloads the list from scratch two seconds later.
 */
package tech.velvivan.jalrivia.report.fragment

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import tech.velvivan.base.BaseFragment
import tech.velvivan.base.data.model.RouteMode
import tech.velvivan.jalrivia.report.ChartReportFragmentDirections
import tech.velvivan.jalrivia.report.EvaluationReportFragmentDirections
import tech.velvivan.jalrivia.report.PromoteReportFragmentDirections
import tech.velvivan.jalrivia.report.R
import tech.velvivan.jalrivia.report.adapter.HistoryReportAdapter
import tech.velvivan.jalrivia.report.data.model.HistoryReportGroup
import tech.velvivan.jalrivia.report.data.model.LoadStatus
import tech.velvivan.jalrivia.report.data.model.ReportType
import tech.velvivan.jalrivia.report.viewmodel.HistoryReportViewModel

class HistoryReportFragment : BaseFragment() {
    private val args: HistoryReportFragmentArgs by navArgs()
    private val historyReportViewModel by viewModel<HistoryReportViewModel>()

    private lateinit var listHistory: RecyclerView
    private lateinit var emptyView: View
    private lateinit var navController: NavController

    private var adapter: HistoryReportAdapter? = null
    /**
     * Decides whether the next historyList emission rebuilds the list (false) or is appended as
     * another page (true); reInitHistoryList and onDestroyView set it back to false.
     */
    private var listLoaded = false

    /**
     * -1 is the value that turns on upload observing in onViewCreated; it is still passed
     * unchanged to the history loads and report destinations.
     */
    private var studentId: Int = -1
    private var reportType: ReportType = ReportType.TYPE_EVALUATION

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.report_fragment_history, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        emptyView = view.findViewById(R.id.tv_empty_history)
        listHistory = view.findViewById(R.id.list_history)
        val navHostFragment =
            (childFragmentManager.findFragmentById(R.id.report_nav_host_fragment) as NavHostFragment)
        navController = NavHostFragment.findNavController(navHostFragment)
        studentId = args.studentId
        // first throws NoSuchElementException if args.reportType matches no ReportType value.
        reportType = ReportType.values().first { it.value == args.reportType }

        historyReportViewModel.historyList.observe(viewLifecycleOwner) {
            // The first emission goes to onHistoryLoaded, which creates the adapter; until then
            // adapter is null, so appending only happens after that.
            if (!listLoaded) onHistoryLoaded(it) else adapter?.addData(it)
        }
        historyReportViewModel.loadEndLD.observe(viewLifecycleOwner) {
            when (it) {
                LoadStatus.COMPLETE -> {
                    adapter?.loadMoreComplete()
                }
                LoadStatus.FAIL -> {
                    adapter?.loadMoreFail()
                }
                LoadStatus.END -> {
                    adapter?.loadMoreEnd(true)
                }
                // EMPTY swaps the list for the empty view but leaves listLoaded and the adapter as
                // they are.
                LoadStatus.EMPTY -> {
                    listHistory.visibility = View.INVISIBLE
                    emptyView.visibility = View.VISIBLE
                }
            }
        }
        // Requests the first page; the same function is later handed to the adapter as its
        // load-more callback.
        loadReport()
        if (studentId == -1) {
            historyReportViewModel.recordUploading.observe(viewLifecycleOwner) { onUploading() }
            historyReportViewModel.recordUploaded.observe(viewLifecycleOwner) {
                // A null upload result is treated as success and any non-null value as an error.
                if (it == null) {
                    onUploadSuccess()
                    reInitHistoryList()
                } else {
                    onUploadError()
                }
            }
            requireView().findViewById<LinearLayout>(R.id.ll_report_upload)
                .setOnClickListener {
                    // The bar stays disabled until hideRecordUploadBar re-enables it two seconds
                    // later, so extra taps in that window are ignored.
                    it.isEnabled = false
                    hideRecordUploadBar()
                }
            historyReportViewModel.checkRecordStatus(reportType) {
            }
        }
    }

    private fun onHistoryLoaded(list: List<HistoryReportGroup>) {
        // Picks the last report of the last group in flattened order, e.g. groups [[a, b], [c]]
        // give c; it is marked expanded before the adapter is built from the list.
        val latestReport = list.flatMap { it.reports }.lastOrNull()
        latestReport?.isExpanded = true
        // Setting the graph again resets the nested host to its start destination before the
        // latest report is opened below.
        navController.setGraph(R.navigation.report_content_nav_graph, null)
        listLoaded = true
        listHistory.visibility = View.VISIBLE
        emptyView.visibility = View.GONE
        listHistory.layoutManager = LinearLayoutManager(requireContext())
        adapter = HistoryReportAdapter(list)
        listHistory.adapter = adapter
        adapter?.apply {
            onReportClick = { navigateToReport(it) }
            setOnLoadMoreListener({ loadReport() }, listHistory)
            e(0)
        }
        // Removing earlier observers first keeps a rebuilt list (after reInitHistoryList) from
        // stacking several canLoadMore observers.
        historyReportViewModel.canLoadMore.removeObservers(viewLifecycleOwner)
        historyReportViewModel.canLoadMore.observe(viewLifecycleOwner) {
            if (!it) adapter?.disableLoadMoreIfNotFullPage()
        }
        // An empty list opens no report, leaving the nested host on its start destination.
        latestReport?.let {
            navigateToReport(it.reportId)
        }
    }

    /**
     * Each type uses its own global action; the training route also passes RouteMode.WITH_TRAINING
     * as its ordinal int.
     */
    private fun navigateToReport(reportId: String) {
        when (reportType) {
            ReportType.TYPE_EVALUATION -> navController.navigate(
                EvaluationReportFragmentDirections.actionGlobalEvaluationReportFragment(
                    reportId, studentId
                )
            )
            ReportType.TYPE_TRAINING -> navController.navigate(
                ChartReportFragmentDirections.actionGlobalChartReportFragment(
                    reportId, studentId, RouteMode.WITH_TRAINING.ordinal
                )
            )
            ReportType.TYPE_PROMOTE -> navController.navigate(
                PromoteReportFragmentDirections.actionGlobalPromoteReportFragment(
                    reportId, studentId
                )
            )
        }
    }

    /**
     * No page number is passed from here, so repeated calls for load-more and the first load go
     * through the same view-model method for the type.
     */
    private fun loadReport() {
        when (reportType) {
            ReportType.TYPE_EVALUATION -> historyReportViewModel.getEvaluationHistory(studentId)
            ReportType.TYPE_TRAINING -> historyReportViewModel.getTrainingHistory(studentId)
            ReportType.TYPE_PROMOTE -> historyReportViewModel.getPromoteHistory(studentId)
        }
    }

    /**
     * Loops the animation indefinitely while uploading; success and error below play once.
     */
    private fun onUploading() {
        showUploadStatus(
            colorBg = R.color.report_colorCloudError,
            colorTint = R.color.report_colorTextPink,
            text = R.string.report_warning_report_uploading,
            rawRes = R.raw.record_uploading,
            repeat = LottieDrawable.INFINITE
        )
    }

    private fun onUploadSuccess() {
        showUploadStatus(
            colorBg = R.color.report_colorCloudSuccess,
            colorTint = R.color.report_colorTextBlue,
            text = R.string.report_warning_report_upload_success,
            rawRes = R.raw.record_upload_success,
            repeat = 1
        )
    }

    /**
     * Uses the same background and tint colors as the uploading state, differing only in text and
     * animation.
     */
    private fun onUploadError() {
        showUploadStatus(
            colorBg = R.color.report_colorCloudError,
            colorTint = R.color.report_colorTextPink,
            text = R.string.report_warning_report_upload_error,
            rawRes = R.raw.record_upload_error,
            repeat = 1
        )
    }

    /**
     * Resolves the color ids against the context and applies them to the bar background, icon tint
     * and text; requireView throws if called once the view is gone.
     */
    private fun showUploadStatus(
        @ColorRes colorBg: Int,
        @ColorRes colorTint: Int,
        @StringRes text: Int,
        @RawRes rawRes: Int,
        repeat: Int
    ) {
        val bgColor = ContextCompat.getColor(requireContext(), colorBg)
        val tintColor = ContextCompat.getColor(requireContext(), colorTint)

        requireView().findViewById<LinearLayout>(R.id.ll_report_upload).setBackgroundColor(bgColor)
        requireView().findViewById<ImageView>(R.id.iv_report_upload_hint).imageTintList =
            ColorStateList.valueOf(tintColor)
        requireView().findViewById<TextView>(R.id.tv_report_upload_hint_text).setText(text)
        requireView().findViewById<TextView>(R.id.tv_report_upload_hint_text).setTextColor(tintColor)
        requireView().findViewById<LottieAnimationView>(R.id.lottie_report_upload_status)
            .apply {
                setAnimation(rawRes)
                repeatCount = repeat
                h()
            }
        requireView().findViewById<MotionLayout>(R.id.container_motion_report_history).c()
    }

    /**
     * Waits two seconds so the success state stays visible, then clears listLoaded and the data
     * source so the next emission rebuilds the adapter from a fresh first page; it runs in the
     * fragment's lifecycleScope.
     */
    fun reInitHistoryList() {
        lifecycleScope.launch {
            delay(2000)
            listLoaded = false
            historyReportViewModel.clearDataSource()
            loadReport()
        }
    }

    /**
     * After two seconds the bar is re-enabled for the next tap, then d is called on the motion
     * container.
     */
    private fun hideRecordUploadBar() {
        viewLifecycleOwner.lifecycleScope.launch {
            delay(2000)
            requireView().findViewById<LinearLayout>(R.id.ll_report_upload).isEnabled = true
            requireView().findViewById<MotionLayout>(R.id.container_motion_report_history).d()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The next view builds its own list and adapter from its first emission.
        listLoaded = false
        adapter = null
    }
}
