package tech.velvivan.jalrivia.classdata.ui.fragments

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

/** The line chart's x labels: a point is taken every 5 s, so point x is at minute:second x * 5 of the class. */
class TimeAxisFormatter : ValueFormatter() {
  override fun a(value: Float, axis: AxisBase?): String {
    val seconds = value.toInt() * 5
    return String.format("%d:%02d", seconds / 60, seconds % 60)
  }
}
