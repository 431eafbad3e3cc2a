/*
 * Serves two views of a class's teaching progress from LiveClassRepository, and both are keyed by
 * the lesson cache's currentClassId and the repository's lastUpdateTime. teachingPlanData polls
 * the teaching plan every 30 seconds for as long as its liveData block runs.
 * getItemStudentRecordList fetches one plan item's student records on demand and posts them, with
 * that item, to studentRecordList. Both paths send NoConnectionException to notifySessionChanged
 * and UnauthorizedException to requestReload, and drop other exceptions without changing any
 * LiveData. AddRewardCoroutine also reaches the repository through this view model.
 */
package app.liveclass.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import app.data.DataStore
import app.events.AppSignals
import app.liveclass.domain.LiveClassRepository
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException
import app.teaching.model.StudentRecordItem
import app.teaching.model.TeachingPlanModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * ViewModel for the Teaching Progresses page.
 */
class TeachingProgressViewModel (
    val repository: LiveClassRepository,
) : ViewModel() {
    /**
     * Holds the latest record list together with the item it was fetched for, so observers know
     * which item the list belongs to. It has no value until the first successful fetch.
     */
    val studentRecordList = MutableLiveData<Pair<List<StudentRecordItem>, TeachingPlanModel.TeachingPlanItem>>()

    /**
     *  获取数据，每隔30s自动刷新
     */
    val teachingPlanData: LiveData<TeachingPlanModel> = liveData {
        // The loop has no exit and stops only when the liveData block's coroutine is cancelled,
        // which the delay below gives a chance to happen.
        while (true) {
            try {
                val cache = DataStore.lessonCache
                // A missing cache skips this round without emitting, so observers keep the
                // previous plan and the next attempt comes 30 seconds later.
                if(cache != null) {
                    val timestamp = cache.currentClassId
                    val lastUpdateTime = repository.lastUpdateTime
                    val teachingPlanModel = repository.getTeachingPlanAsync(timestamp, lastUpdateTime)
                    emit(teachingPlanModel)
                }
            }
            catch (err: Exception) {
                /**
                 *  通信错误处理
                 */
                when(err) {
                    // 1. 网络问题，服务器不可达
                    is NoConnectionException -> {
                        AppSignals.instance.notifySessionChanged()
                    }
                    // 2. 未授权
                    is UnauthorizedException -> {
                        AppSignals.instance.requestReload()
                    }
                    else -> {
                        // 这里什么也不处理
                    }
                }
            }
            // 30000 ms is 30 s. The wait also follows failed rounds, so errors are retried at the
            // same pace and not in a tight loop.
            delay(30000)
        }
    }

    fun getItemStudentRecordList(item: TeachingPlanModel.TeachingPlanItem) {
        viewModelScope.launch {
            try {
                val cache = DataStore.lessonCache
                if(cache != null) {
                    val timestamp = cache.currentClassId
                    val lastUpdateTime = repository.lastUpdateTime
                    val itemStudentRecordList = repository.getItemStudentRecordListAsync(timestamp, lastUpdateTime, item.itemId)
                    // viewModelScope runs on the main dispatcher, so the value can be set directly
                    // here.
                    studentRecordList.value = Pair(itemStudentRecordList, item)
                }
            }
            catch (err: Exception) {
                /**
                 *  通信错误处理
                 */
                when(err) {
                    // 1. 网络问题，服务器不可达
                    is NoConnectionException -> {
                        AppSignals.instance.notifySessionChanged()
                        return@launch
                    }
                    // 2. 未授权
                    is UnauthorizedException -> {
                        AppSignals.instance.requestReload()
                        return@launch
                    }
                    else -> {
                        // 这里什么也不处理
                    }
                }
            }
        }
    }
}
