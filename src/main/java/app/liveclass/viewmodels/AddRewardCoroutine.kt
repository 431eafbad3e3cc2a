/*
 * Adds reward points to one student in the current class and emits the outcome into the given
 * LiveDataScope. invoke reports the award through the view model's repository, then raises the
 * student's local reward total and emits that same student object. If there is no lesson cache, or
 * any exception is thrown, it emits null instead. Connection and authorization failures are also
 * passed on to AppSignals.
 */
package app.liveclass.viewmodels

import androidx.lifecycle.LiveDataScope
import app.data.DataStore
import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException
import app.teaching.model.StudentRecordItem
import kotlin.coroutines.Continuation

class AddRewardCoroutine(
    private val viewModel: TeachingProgressViewModel,
    private val student: StudentRecordItem,
    private val rewardPoints: Int,
    completion: Continuation<*>? = null
) : suspend (LiveDataScope<StudentRecordItem?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<StudentRecordItem?>) {
        try {
            val cache = DataStore.lessonCache
            if(cache != null) {
                val timestamp = cache.currentClassId
                val lastUpdateTime = viewModel.repository.lastUpdateTime
                // The local total changes only after this call returns normally, so a throw here
                // skips it and the emitted object never shows points whose repository call failed.
                // A missing recordId is sent as 0L.
                viewModel.repository.addRewardAsync(timestamp, lastUpdateTime, student.studentId, student.recordId ?: 0L, rewardPoints)
                // A null reward counts as 0.
                student.reward = (student.reward ?: 0) + rewardPoints
                // Example: a reward of 5 plus rewardPoints 3 emits the student with reward 8, and
                // a null reward plus 3 gives 3.
                scope.emit(student)
            } else {
                // With no lesson cache the server call is skipped and the reward is not added.
                scope.emit(null)
            }
        } catch (err: Exception) {
            /**
             *  通信错误处理
             */
            // 向UI返回报错信息null
            scope.emit(null)
            // 预期会有下面两类错误抛出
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
    }
}
