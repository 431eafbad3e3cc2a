/*
 * Abstract base for screens that add or remove favourite training items through the repository.
 * Each call runs in viewModelScope and reports its outcome on addSubject or deleteSubject: true on
 * success, false on failure. An unauthorized error emits nothing and is only passed to
 * ErrorReporter, so observers get no value for that attempt.
 */
package app.course.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.events.ErrorReporter
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException
import app.course.repository.CourseRepository
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.launch
import tech.velvivan.jalrivia.course.data.model.FavouriteTrainingRequest

/**
 * 课程收藏 ViewModel
 */
abstract class BaseFavouriteViewModel(val repository: CourseRepository) : ViewModel() {

    val addSubject = PublishSubject.create<Boolean>()
    val deleteSubject = PublishSubject.create<Boolean>()

    /**
     * 添加收藏
     */
    fun addFavouriteItem(type: Int, id: Long) {
        viewModelScope.launch {
            try {
                // The subject gets true only after the repository call returns without throwing.
                repository.addFavouriteTrainingItem(FavouriteTrainingRequest(type, id))
                addSubject.onNext(true)
            } catch (e: Exception) {
                when (e) {
                    // 没有网络连接
                    is NoConnectionException -> {
                        ErrorReporter.onNoConnection()
                        addSubject.onNext(false)
                    }
                    is UnauthorizedException -> {
                        // No value is emitted, so an observer waiting for a result gets nothing
                        // for this call.
                        ErrorReporter.onUnauthorized()
                    }
                    else -> {
                        addSubject.onNext(false)
                    }
                }
            }
        }
    }

    /**
     * 删除收藏
     */
    fun deleteFavouriteItem(type: Int, id: Long) {
        viewModelScope.launch {
            try {
                // Mirrors addFavouriteItem's handling, but the item is named by type and id
                // directly instead of a request object.
                repository.deleteFavouriteTrainingItem(type, id)
                deleteSubject.onNext(true)
            } catch (e: Exception) {
                when (e) {
                    // 没有网络连接
                    is NoConnectionException -> {
                        ErrorReporter.onNoConnection()
                        deleteSubject.onNext(false)
                    }
                    is UnauthorizedException -> {
                        ErrorReporter.onUnauthorized()
                    }
                    else -> {
                        deleteSubject.onNext(false)
                    }
                }
            }
        }
    }
}
