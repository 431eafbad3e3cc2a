/*
 * Exposes the recent-homework title and card content as LiveData, loaded when the liveData block
 * starts under observation. On success it emits the repository's pair. On failure nothing is
 * emitted, and the error becomes signals or a toast instead.
 */
package app.promote.viewmodel

import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.ServerException
import app.network.error.UnauthorizedException
import app.appstate.AppHolder
import promote.domain.PromoteRepository
import app.course.model.InnerCourseModel
import java.util.Objects

/**
 * 拉取 近期作业 标题 和 卡片展示的内容
 */
class HomeworkCardViewModel(
        private val repository: PromoteRepository
) : ViewModel() {

    @JvmField val homeworkData: LiveData<Pair<String, InnerCourseModel>> = liveData {
        try {
            emit(repository.fetchHomeworkInfo())
        } catch (ex: Exception) {
            if (ex is NoConnectionException) {
                AppSignals.instance.notifySessionChanged()
            }
            // 无连接异常同样需要提示错误信息
            if (ex is UnauthorizedException && ex !is NoConnectionException) {
                // An unauthorized error that is not also a no-connection error only requests a
                // reload, with no toast.
                AppSignals.instance.requestReload()
            } else {
                // requireNonNull throws with this message if the application holder was never set,
                // and that exception escapes the catch block.
                val appContext = Objects.requireNonNull(AppHolder.sApplication, "u should init first").applicationContext
                when (ex) {
                    is ServerException -> Toast.makeText(appContext, ex.description, Toast.LENGTH_SHORT).show()
                    else -> Toast.makeText(appContext, ex.message ?: "", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
