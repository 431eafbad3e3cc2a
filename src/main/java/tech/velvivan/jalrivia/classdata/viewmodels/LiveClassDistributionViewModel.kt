/*
 * Polls on viewModelScope, so the loop ends when the view model is cleared. Each pass publishes
 * the distribution, the students as given and, when it can, the average. The line chart's data is
 * only held here, through setLineData and getLineData.
 */
package tech.velvivan.jalrivia.classdata.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.ViewUtils
import app.teaching.model.AttentionDistribution
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tech.velvivan.jalrivia.classdata.ClassDataService
import tech.velvivan.jalrivia.classdata.ui.model.StudentAttentionItem

/**
 * The dashboard's distribution: every 5 s it reads the connected students from the teacher's service (the
 * [ClassDataService]'s listener) into the pie's attention levels, the attention rank and the class's average attention,
 * whose points the line chart's data keeps.
 */
class LiveClassDistributionViewModel(private val classDataService: ClassDataService) : ViewModel() {
  val pieChartData = MutableLiveData<AttentionDistribution>()
  val classAttentionRank = MutableLiveData<List<StudentAttentionItem>>()
  val averageAttentionData = MutableLiveData<Int>()
  private var lineData: LineData? = null

  init {
    viewModelScope.launch {
      while (true) {
        // While no listener is set, a pass does nothing and the loop waits another 5 s.
        classDataService.listener?.attentionItems?.let { update(it) }
        delay(5000)
      }
    }
  }

  private fun update(students: List<StudentAttentionItem>) {
    val distribution = AttentionDistribution()
    students.forEach {
      val attention = it.attention
      when {
        // Checks run in order, so high wins over medium. If the thresholds were 70 and 40, then 75
        // counts high, 40 medium, 39 low, and null counts as failure.
        attention == null -> distribution.failureNumber++
        attention >= ViewUtils.highThreshold() -> distribution.highNumber++
        attention >= ViewUtils.mediumThreshold() -> distribution.mediumNumber++
        else -> distribution.lowNumber++
      }
    }
    pieChartData.value = distribution
    classAttentionRank.value = students
    val attentions = students.mapNotNull { it.attention }
    // Stale students are left out; when none has attention, the last average stays. toInt
    // truncates, so 70 and 75 give 72.
    if (attentions.isNotEmpty()) averageAttentionData.value = attentions.average().toInt()
  }

  fun setLineData(data: LineData) {
    lineData = data
  }

  fun getLineData(): LineData? = lineData

  fun updateAverageAttentionData(average: Int) {
    // Each point goes at x equal to the first data set's entry count, so x runs 0, 1, 2 in order;
    // this does nothing before setLineData.
    lineData?.getDataSetByIndex(0)?.let { it.addEntry(Entry(it.entryCount.toFloat(), average.toFloat())) }
  }
}
