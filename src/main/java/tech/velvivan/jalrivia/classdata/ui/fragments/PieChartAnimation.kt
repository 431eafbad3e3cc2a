package tech.velvivan.jalrivia.classdata.ui.fragments

import app.teaching.model.AttentionDistribution
import tech.velvivan.jalrivia.full.R
import tech.velvivan.jalrivia.liveclass.ui.widgets.LiveClassPieChart

/** Moves the dashboard's pie over to a new attention distribution, unless it is empty or an animation is running. */
class PieChartAnimation(private val fragment: LiveClassDistributionFragment, private val data: AttentionDistribution) : Runnable {
  override fun run() {
    val chart = fragment.view?.findViewById<LiveClassPieChart>(R.id.pie_chart) ?: return
    if (chart.animating || data.failureNumber + data.lowNumber + data.mediumNumber + data.highNumber == 0) return
    chart.animating = true
    chart.slices.clear()
    chart.setData(data.failureNumber, data.lowNumber, data.mediumNumber, data.highNumber)
    chart.playEntryAnimation()
  }
}
