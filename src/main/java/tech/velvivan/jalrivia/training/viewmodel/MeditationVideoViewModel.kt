package tech.velvivan.jalrivia.training.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.DataStore
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import io.reactivex.disposables.Disposable

/**
 * The meditation video's attention: the headband's values once receiving starts (one a second), each added as the
 * next point of the chart's line, and whether the chart's card is expanded.
 */
class MeditationVideoViewModel : ViewModel() {
    val attention = MutableLiveData<Double>()
    val isCardExpanded = MutableLiveData(true)
    var dataSet: LineData? = null
    private var subscription: Disposable? = null

    fun addInitialDataSet(data: LineData) {
        dataSet = data
    }

    fun addAttentionPoint(value: Double) {
        val line = dataSet?.getDataSetByIndex(0) ?: return
        line.addEntry(Entry(line.entryCount.toFloat(), value.toFloat()))
    }

    fun toggle() {
        isCardExpanded.value = isCardExpanded.value != true
    }

    fun startReceivingAttention() {
        subscription = DataStore.schoolCache?.durationFlow?.subscribe { attention.postValue(it) }
    }

    override fun onCleared() {
        subscription?.dispose()
    }
}
