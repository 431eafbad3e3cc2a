/*
 * Polls the whole class's student records from LiveClassRepository every 30 seconds and exposes
 * the latest result as studentModelList. Each round reads the lesson cache's currentClassId and
 * the repository's lastUpdateTime. A round with no cache, or one that throws, emits nothing, and
 * connection or authorization errors are passed on to AppSignals.
 */
package app.liveclass.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.data.DataStore
import app.events.AppSignals
import app.liveclass.domain.LiveClassRepository
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException
import app.teaching.model.TeachingRecord
import kotlinx.coroutines.delay

/**
 * ViewModel for the Teaching Statistics page.
 */
class TeachingStatisticsViewModel (
    val repository: LiveClassRepository
) : ViewModel() {

    /**
     *  获取数据，每隔30s自动刷新
     */
    val studentModelList: LiveData<TeachingRecord> = liveData {
        // Runs until the liveData block's coroutine is cancelled, and each iteration is one fetch
        // attempt.
        while (true) {
            try {
                val cache = DataStore.lessonCache
                if(cache != null) {
                    val timestamp = cache.currentClassId
                    val lastUpdateTime = repository.lastUpdateTime
                    val teachingRecordList = repository.getWholeStudentRecordListAsync(timestamp, lastUpdateTime)
                    emit(teachingRecordList)
                }
            } catch (err: Exception) {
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
            // Applies after successful, skipped and failed rounds alike, so attempts are spaced 30
            // s apart plus the call's own duration.
            delay(30000)
        }
    }
}
