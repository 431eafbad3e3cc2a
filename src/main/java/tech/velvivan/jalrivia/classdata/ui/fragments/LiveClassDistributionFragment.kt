/*
 * Shows class-wide attention statistics from a view model shared with the host activity: a line
 * chart of average attention, a pie chart and a four-column attention ranking grid. The line
 * chart's LineData lives in the view model. The fragment builds an empty data set only on first
 * use, so plotted points survive when the view is recreated. Every update arrives through LiveData
 * observers tied to viewLifecycleOwner, which keeps them from touching a destroyed view.
 */
package tech.velvivan.jalrivia.classdata.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.base.BaseFragment
import tech.velvivan.jalrivia.full.R
import tech.velvivan.jalrivia.classdata.ui.adapters.AttentionRankListAdapter
import tech.velvivan.jalrivia.liveclass.ui.widgets.LiveClassPieChart
import tech.velvivan.jalrivia.classdata.viewmodels.LiveClassDistributionViewModel

class LiveClassDistributionFragment : BaseFragment() {

  /**
   * sharedViewModel scopes this to the activity, so other fragments in the same activity see the
   * same instance.
   */
  private val liveClassDistributionViewModel: LiveClassDistributionViewModel by sharedViewModel()

  /**
   * This is lazy because requireContext only works once the fragment is attached.
   */
  private val attentionRankListAdapter: AttentionRankListAdapter by lazy {
    AttentionRankListAdapter(requireContext())
  }

  override fun getLayoutId() = R.layout.classdata_liveclass_fragment_distribution

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // This inflates the same layout that getLayoutId returns.
    return inflater.inflate(R.layout.classdata_liveclass_fragment_distribution, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Touch highlighting, zooming, legend and description are turned off. The x axis is drawn at
    // the bottom with time labels from TimeAxisFormatter, and the right axis is hidden.
    requireView().findViewById<LineChart>(R.id.line_chart).apply {
      setHighlightPerTapEnabled(false)
      setHighlightPerDragEnabled(false)
      setScaleEnabled(false)
      legend.isEnabled = false
      description.isEnabled = false
      a(0f, 0f, 0f, 8f)
      xAxis.apply {
        position = XAxis.XAxisPosition.BOTTOM
        a(20f)
        f = ContextCompat.getColor(requireContext(), R.color.base_textColorSecondary)
        t = false
        c(22f)
        valueFormatter = TimeAxisFormatter()
      }
      axisRight.isEnabled = false
      axisLeft.apply {
        d(100f)
        e(0f)
        a(20f)
        f = ContextCompat.getColor(requireContext(), R.color.base_textColorSecondary)
        t = false
        b(22f)
      }
    }

    liveClassDistributionViewModel.takeIf { it.getLineData() == null }?.apply {
      // A new empty data set is built only when the view model has none yet. The
      // chart reads it back below, and points are added later through updateAverageAttentionData.
      val linePoints = mutableListOf<Entry>()
      // This sets the line to a smooth cubic curve on the left axis, with a faded gradient
      // drawable filling the area under it.
      LineDataSet(linePoints, "attention").apply {
        axisDependency = YAxis.AxisDependency.LEFT
        mode = LineDataSet.Mode.CUBIC_BEZIER
        P = false
        n = false
        c(ContextCompat.getColor(requireContext(), R.color.base_colorClassChartGradientEnd))

        G = true
        fillDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.base_line_chart_fade_red)
      }.also { lineDataSet ->
        setLineData(LineData(lineDataSet))
      }
    }

    // The chart gets the view model's own LineData object, so points appended later through the
    // view model show up on later redraws.
    requireView().findViewById<LineChart>(R.id.line_chart).data = liveClassDistributionViewModel.getLineData()
    requireView().findViewById<LineChart>(R.id.line_chart).invalidate()

    requireView().findViewById<RecyclerView>(R.id.list_attention_rank).apply {
      layoutManager = GridLayoutManager(requireContext(), 4, RecyclerView.VERTICAL, false)
      adapter = attentionRankListAdapter
    }

    // Each tap rotates the icon by 180 degrees and flips the adapter's sort flag. A full refresh
    // then lets the adapter reorder the items.
    requireView().findViewById<ImageView>(R.id.img_sort).setOnClickListener {
      requireView().findViewById<ImageView>(R.id.img_sort).animate()
        .rotationBy(180f)
        .setDuration(200L)
      attentionRankListAdapter.isClassAttentionRankSortLargeToSmall =
        !attentionRankListAdapter.isClassAttentionRankSortLargeToSmall
      attentionRankListAdapter.notifyDataSetChanged()
    }

    liveClassDistributionViewModel.pieChartData.observe(viewLifecycleOwner) { pieChartData ->
      requireView().findViewById<LiveClassPieChart>(R.id.pie_chart).post(PieChartAnimation(this, pieChartData))
    }

    liveClassDistributionViewModel.classAttentionRank.observe(viewLifecycleOwner) {
      attentionRankListAdapter.data = it
      attentionRankListAdapter.notifyDataSetChanged()
    }

    liveClassDistributionViewModel.averageAttentionData.observe(viewLifecycleOwner) {
      // Each new average is shown as text and then passed to updateAverageAttentionData, which
      // adds it to the chart's data.
      requireView().findViewById<AppCompatTextView>(R.id.text_average_attention).text = "$it"
      liveClassDistributionViewModel.updateAverageAttentionData(it)

      requireView().findViewById<LineChart>(R.id.line_chart).apply {
        k()
        // Setting the same maximum and minimum fixes the visible window at 24 x units. a(...) then
        // gets the result of getLineData()?.c(), or 0f when there is no line data.
        setVisibleXRangeMaximum(24f)
        setVisibleXRangeMinimum(24f)
        a(liveClassDistributionViewModel.getLineData()?.c() ?: 0f)
      }
    }

  }

  /**
   * Only the superclass is called. The adapter and chart data are not cleared, because the view
   * model still owns the chart data.
   */
  override fun onDestroyView() {
    super.onDestroyView()
  }

}
