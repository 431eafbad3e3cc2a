/*
 * Supplies pages of NormalClassDataModel items for one class to the Paging library, keyed by page
 * number starting at 1. loadInitial fetches page 1 and names 2 as the next key, and loadAfter
 * fetches whatever key it is given and passes key + 1 onward, so pages advance one at a time. Both
 * run the repository call on the supplied scope. Connection and authorization failures are routed
 * to ErrorReporter navigation.
 */
package app.course.repository2

import androidx.paging.PageKeyedDataSource
import app.events.ErrorReporter
import app.network.error.NoConnectionException
import app.network.error.ServerException
import app.network.error.UnauthorizedException
import app.model.NormalClassDataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tech.velvivan.jalrivia.focusdata.data.model.NormalClassDataRequest

/**
 * classId and request are passed unchanged to every repository call, so one instance serves one
 * query, and a different query needs a new data source.
 */
class NormalClassDataSource(
    private val scope: CoroutineScope,
    private val classId: Long,
    private val request: NormalClassDataRequest,
    private val repository: ClassDataRepository
) : PageKeyedDataSource<Int, NormalClassDataModel>() {

    /**
     * Example: with params.key 3 and requestedLoadSize 20, it asks the repository for page 3 with
     * 20 items and hands 4 to the pager as the next key.
     */
    override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, NormalClassDataModel>) {
        scope.launch {
            try {
                val result =
                    repository.getNormalClassDataList(classId, params.key, params.requestedLoadSize, request)
                callback.onResult(result, params.key + 1)
            } catch (e: Exception) {
                when (e) {
                    is NoConnectionException -> {
                        ErrorReporter.navigateToNoInternetFragment()
                        if (e is ServerException) {
                        }
                    }
                    is UnauthorizedException -> {
                        ErrorReporter.navigateToLogin()
                    }
                    else -> {
                        if (e is ServerException) {
                        }
                    }
                }
            }

        }
    }

    /**
     * Paging only moves forward here, because loadInitial passes null as the previous key and this
     * method does nothing.
     */
    override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, NormalClassDataModel>) {
    }

    override fun loadInitial(
        params: LoadInitialParams<Int>,
        callback: LoadInitialCallback<Int, NormalClassDataModel>
    ) {
        scope.launch {
            try {
                val result =
                    repository.getNormalClassDataList(classId, 1, params.requestedLoadSize, request)
                // A null previous key means no loadBefore request follows, and 2 is the key for
                // the next page.
                callback.onResult(result, null, 2)
            } catch (e: Exception) {
                when (e) {
                    is NoConnectionException -> {
                        ErrorReporter.navigateToNoInternetFragment()
                        if (e is ServerException) {
                        }
                    }
                    is UnauthorizedException -> {
                        ErrorReporter.navigateToLogin()
                    }
                    else -> {
                        if (e is ServerException) {
                        }
                    }
                }
            }

        }
    }
}
