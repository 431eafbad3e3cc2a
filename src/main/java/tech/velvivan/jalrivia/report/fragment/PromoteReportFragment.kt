/*
 * Shows a report as one or two stacked charts filled from the view model's analysis list, and
 * keeps a left link image lined up with the charts. onViewCreated registers its observers first
 * and then requests either a course report or a chapter report. When a second analysis arrives, it
 * shows the second chart and both link images and adds listeners to both charts. All of these
 * listeners write the link's leftMargin, and they coordinate through the two moving flags.
 */
package tech.velvivan.jalrivia.report.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs

import com.alibaba.android.arouter.facade.annotation.Route

import kotlinx.android.synthetic.main.report_fragment_promote_report.*

import org.koin.androidx.viewmodel.ext.android.viewModel

import tech.velvivan.base.BaseFragment
import tech.velvivan.base.util.dpToPx
import tech.velvivan.jalrivia.report.R
import tech.velvivan.jalrivia.report.viewmodel.PromoteReportViewModel
import tech.velvivan.jalrivia.report.widget.ReportChartWrapper

/**
 * 升级版报告
 */

@Suppress("MagicNumber")
@Route(path = "/report/promote_report")
class PromoteReportFragment : BaseFragment() {

  private val args: PromoteReportFragmentArgs by navArgs()
  private val promoteReportViewModel: PromoteReportViewModel by viewModel()
  lateinit var firstChart: ReportChartWrapper
  lateinit var secondChart: ReportChartWrapper
  /**
   * Added to a chart's x or left edge to get the link's leftMargin, so the link sits 130dp to the
   * right of that edge.
   */
  private val linkMarginOffset = dpToPx(130f)

  /**
   * Set by the motion listeners; while either flag is true, the layout listeners leave the margin
   * alone.
   */
  var firstChartMoving = false
  var secondChartMoving = false

  // 根据两个图表的位置调整左侧连接线的边距
  private fun moveChartLink(oldPosition: Int, newPosition: Int) {
    val layoutParams =
            iv_chart_link_left.layoutParams as ConstraintLayout.LayoutParams
    // If the calling chart lies right of the other, the link moves only when neither chart is in
    // transition; for example, old 200 and new 50 give a margin of 200 plus the offset.
    if (oldPosition > newPosition) {
      if (!firstChartMoving && !secondChartMoving) {
        layoutParams.leftMargin = oldPosition + linkMarginOffset
      }
    } else if (oldPosition < newPosition) {
      if (firstChartMoving && secondChartMoving) {
      } else {
        layoutParams.leftMargin = oldPosition + linkMarginOffset
      }
    }
    iv_chart_link_left.layoutParams = layoutParams
  }

  override fun onCreateView(
          inflater: LayoutInflater,
          container: ViewGroup?,
          savedInstanceState: Bundle?
  ): View = inflater.inflate(R.layout.report_fragment_promote_report, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    firstChart = cubic_chart_wrapper_up
    secondChart = cubic_chart_wrapper_down

    // Without a course id the method returns before observing or loading, so both charts stay
    // empty.
    val courseId = args.courseId ?: return

    promoteReportViewModel.reportAnalysisList.observe(viewLifecycleOwner, Observer { reportAnalysisList ->
      reportAnalysisList.filterNotNull().forEachIndexed { index, analysis ->
        if (index == 0) {
          firstChart.setReportAnalysis(analysis, !args.isCourseReport)
        } else if (index == 1) {
          secondChart.visibility = View.VISIBLE
          iv_chart_link_left.visibility = View.VISIBLE
          iv_chart_link_right.visibility = View.VISIBLE
          secondChart.setReportAnalysis(analysis, !args.isCourseReport)
          // These listeners are registered again on each emission that has a second analysis.
          firstChart.setOnReportAnalysisLayoutChangeListener{ left, _ ->
            val layoutParams =
                    iv_chart_link_left.layoutParams as ConstraintLayout.LayoutParams
            val firstChartLeftPadding = left

            if (!firstChartMoving && !secondChartMoving) {
              layoutParams.leftMargin = firstChartLeftPadding + linkMarginOffset
            }
            iv_chart_link_left.layoutParams = layoutParams
          }
          secondChart.setOnReportAnalysisLayoutChangeListener{ left, _ ->
            val layoutParams =
                    iv_chart_link_left.layoutParams as ConstraintLayout.LayoutParams
            val secondChartLeftPadding = left
            if (!firstChartMoving && !secondChartMoving) {
              layoutParams.leftMargin = secondChartLeftPadding + linkMarginOffset
            }
            iv_chart_link_left.layoutParams = layoutParams
          }
          firstChart.setOnMotionTransitionListener { _: MotionLayout?,
                                                     _: Int, _: Int,
                                                     progress: Float ->
            if (progress == 0f || progress == 1f) firstChartMoving = false else firstChartMoving = true
            // If this chart has just stopped while the other is still moving, the other chart's
            // listener keeps placing the link.
            if ((progress == 0f || progress == 1f) && secondChartMoving) return@setOnMotionTransitionListener
            // This chart's x is passed as the old position, so the margin follows whichever chart
            // is reporting.
            moveChartLink(
                    firstChart.x.toInt(),
                    secondChart.x.toInt()
            )
          }
          secondChart.setOnMotionTransitionListener { _: MotionLayout?,
                                                      _: Int, _: Int,
                                                      progress: Float ->
            if (progress == 0f || progress == 1f) secondChartMoving = false else secondChartMoving =
                    true
            if ((progress == 0f || progress == 1f) && firstChartMoving) return@setOnMotionTransitionListener
            moveChartLink(
                    secondChart.x.toInt(),
                    firstChart.x.toInt()
            )
          }
        }
      }
    })
    // A true value shows the loading indicator and a false value hides it.
    promoteReportViewModel.loading.observe(viewLifecycleOwner, Observer {
      if (it) onLoadingStarted() else onLoadingFinished()
    })

    // Course reports need only courseId, while chapter reports also pass chapterId.
    if (args.isCourseReport) {
      promoteReportViewModel.loadCourseReport(courseId)
    } else {
      promoteReportViewModel.loadChapterReport(args.chapterId, courseId)
    }
  }

  private fun onLoadingFinished() {
    hideLoading()
  }

  private fun onLoadingStarted() {
    showLoading()
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
