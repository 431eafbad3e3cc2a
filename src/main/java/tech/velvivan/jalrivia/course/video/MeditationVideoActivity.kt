/*
 * Plays a meditation video on top of BaseVideoActivity and, when courseViewModel reports a
 * connected device, starts a remaining-time ticker and builds an attention line chart. Attention
 * values flow from MeditationVideoViewModel's LiveData into the view model's chart data, and the
 * chart is then refreshed and rescaled. setupLineChart hands the LineData to the view model and
 * reads it back, so the chart shows what the view model holds. A toggle button flips the view
 * model's isCardExpanded, whose observer slides the chart card. Attention reception is started
 * from onVideoStart, and the page returns RESULT_OK when playback ends.
 */
package tech.velvivan.jalrivia.course.video

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.base.ViewUtils
import app.reminder.BaseVideoActivity
import app.reminder.showRemainingTime as tickRemainingTime
import com.alibaba.android.arouter.facade.annotation.Route
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import kotlinx.android.synthetic.main.training_activity_meditation.*
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import tech.velvivan.jalrivia.full.R
import tech.velvivan.jalrivia.training.viewmodel.MeditationVideoViewModel

/**
 * Plays the meditation video and, when attention data is available, shows the
 * remaining time and a line chart of the attention values.
 */
@Route(path = "/course/meditation")
open class MeditationVideoActivity :
  BaseVideoActivity() {

  /**
   * Only read by isCardExpandedInitially and never changed here; the slide animation is driven by
   * the view model's isCardExpanded LiveData instead.
   */
  private var isCardExpanded = true

  private val meditationVideoViewModel: MeditationVideoViewModel by viewModel()

  override fun onCreate(savedInstanceState: Bundle?) {
    // The layout is set before super.onCreate, so the base class's onCreate runs with these views
    // already inflated.
    setContentView(R.layout.training_activity_meditation)
    super.onCreate(savedInstanceState)
    hideNavigationBar()
    // Without a connected device, neither the ticker nor the chart's data set is created here.
    if (courseViewModel.isDeviceConnected()) {
      showRemainingTime()
      setupLineChart()
    }
    meditationVideoViewModel.attention.observe(this) { data ->
      meditationVideoViewModel.addAttentionPoint(data)
      val chart = line_chart
      chart.k()
      // Setting the same maximum and minimum pins the visible window to exactly 120 x units, which
      // with the axis formatter shows two labelled marks, at 60 and 120.
      chart.setVisibleXRangeMaximum(120f)
      chart.setVisibleXRangeMinimum(120f)
      // Falls back to 0 when the view model's dataSet is null.
      chart.a(meditationVideoViewModel.dataSet?.c() ?: 0F)
    }
    img_card_toggle.setOnClickListener { meditationVideoViewModel.toggle() }
    // Both branches rotate the icon 180 degrees, so it flips on every change. Expanding sets an
    // absolute translation of 0, while collapsing shifts the card left by LINE_CHART_CARD_WIDTH in
    // pixels relative to its current position.
    meditationVideoViewModel.isCardExpanded.observe(this) { isExpanded ->
      if (isExpanded) {
        img_card_toggle.animate().rotationBy(180f).duration = 400
        layout_line_chart_card.animate().translationX(0f).duration = 400
      } else {
        img_card_toggle.animate().rotationBy(180f).duration = 400
        layout_line_chart_card.animate().translationXBy(-ViewUtils.dpToPixels(LINE_CHART_CARD_WIDTH))
          .duration = 400
      }
    }
  }

  override fun onVideoStart() {
    super.onVideoStart()
    meditationVideoViewModel.startReceivingAttention()
  }

  fun isCardExpandedInitially(): Boolean = isCardExpanded

  override val isAutoPlayEnabled = false

  /**
   * The result is set before exit so the caller receives RESULT_OK.
   */
  override fun onVideoEnded() {
    super.onVideoEnded()
    setResult(RESULT_OK)
    exit()
  }

  fun setupLineChart() = line_chart.run {
    setHighlightPerTapEnabled(false)
    setHighlightPerDragEnabled(false)
    setScaleEnabled(false)
    legend.isEnabled = false
    description.isEnabled = false
    a(0f, 0f, 0f, 8f)
    xAxis.run {
      j = ContextCompat.getColor(this@MeditationVideoActivity, R.color.training_meditation_line_graph_line_color)
      position = XAxis.XAxisPosition.BOTTOM
      a(12f)
      f = ContextCompat.getColor(this@MeditationVideoActivity, android.R.color.white)
      t = false
      c(6f)
      // Shows a label only at every 60th x value, as the count of those steps.
      valueFormatter = object : ValueFormatter() {
        override fun a(value: Float, axis: AxisBase?): String {
          Log.d("MEDITATION", value.toString())
          // Example: 120 gives "2", 0 gives "" because zero is excluded, and 90 gives "" because
          // it is not a multiple of 60.
          if ((value * 1) != 0F && ((value * 1) % 60F) == 0F) {
            return ((value * 1) / 60F).toInt().toString()
          }
          return ""
        }
      }
    }
    axisRight.isEnabled = false
    axisLeft.run {
      j = ContextCompat.getColor(this@MeditationVideoActivity, R.color.training_meditation_line_graph_line_color)
      d(100f)
      e(0f)
      a(12f)
      f = ContextCompat.getColor(this@MeditationVideoActivity, android.R.color.white)
      t = false
      b(6f)
    }
    // The chart starts with no entries; points are added later through addAttentionPoint.
    val values = ArrayList<Entry>()
    val set = LineDataSet(values, "attention").apply {
      axisDependency = YAxis.AxisDependency.LEFT
      mode = LineDataSet.Mode.CUBIC_BEZIER
      P = false
      n = false
      c(ContextCompat.getColor(this@MeditationVideoActivity, R.color.training_meditation_line_graph_gradient_blue))
      G = true
      fillDrawable = ContextCompat.getDrawable(this@MeditationVideoActivity, R.drawable.training_meditation_line_graph_fade_blue)
    }
    // The view model stores the LineData and the chart then takes it from dataSet, so both refer
    // to what the view model holds.
    meditationVideoViewModel.addInitialDataSet(LineData(set))
    data = meditationVideoViewModel.dataSet
    invalidate()
  }

  // Refreshes the remaining play time (app.reminder's showRemainingTime) while the page lives.
  fun showRemainingTime() {
    lifecycleScope.launch { tickRemainingTime() }
  }

  fun showLineChartCard() {
    layout_line_chart_card.visibility = View.VISIBLE
  }

  fun hideLineChartCard() {
    layout_line_chart_card.visibility = View.GONE
  }

  companion object {
    /**
     * In dp; converted with ViewUtils.dpToPixels before use as a translation.
     */
    private const val LINE_CHART_CARD_WIDTH = 372f
  }
}
