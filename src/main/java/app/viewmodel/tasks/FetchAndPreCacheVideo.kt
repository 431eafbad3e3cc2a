/*
 * Fetches the resource list from the view model's repository, keeps the distinct URLs of resources
 * with type 2 or 3, drops those the download proxy reports as completed, and asks
 * VideoDownloadService to add a download for each one left. The view model launches it through the
 * Function2 invoke, which starts the suspending invoke with the given completion. Whether any
 * video remains is pushed to refreshRequests before any download is started. A
 * NoConnectionException notifies a session change and an UnauthorizedException requests a reload.
 */
package app.viewmodel.tasks

import android.content.Intent
import android.net.Uri
import app.appstate.AppHolder
import app.base.ViewUtils
import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.ServerException
import app.network.error.UnauthorizedException
import tech.velvivan.base.exoplayer.VideoDownloadService
import tech.velvivan.jalrivia.data.model.Resource
import tech.velvivan.jalrivia.data.model.ResourceResponse
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.util.Util
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import y0.l.a.g

class FetchAndPreCacheVideo(private val viewModel: MainViewModel) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /** The form the view model launches it in: as a coroutine block, given its completion. */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(completion)


    suspend operator fun invoke() {
        try {
            g.a("MainViewModel, 开始获取资源列表")
            val allResources: List<ResourceResponse> = viewModel.repository.getResourceList()

            val resources: MutableList<Resource> = ArrayList()
            // Each response carries its own resource list, so they are flattened into one list
            // before filtering.
            allResources.forEach { resourceInit -> resources.addAll(resourceInit.resources) }

            // Blank URLs are dropped before parsing, and toSortedSet removes duplicates, so two
            // resources sharing one URL give a single download.
            val videos =
                resources.asSequence().filter { it.type == 2 || it.type == 3 }.map { it.url }
                    .filter { it.isNotBlank() }.map { Uri.parse(it) }.toSortedSet()

            g.a("MainViewModel, 视频url列表解析完成 videos 数量 = ${videos.size}")

            // Removing the URIs that have already finished downloading means cached videos are not
            // requested again.
            videos.removeAll(viewModel.downloadProxy.completedUris())

            g.a("MainViewModel, 视频url列表过滤完成 videos 数量 = ${videos.size}")

            // Emits true when at least one video still needs downloading and false when none does.
            viewModel.refreshRequests.onNext(videos.isNotEmpty())

            if (videos.isNotEmpty()) {
                videos.forEach {
                    // The application context is used so that starting the service does not depend
                    // on any screen being alive.
                    val context = AppHolder.sApplication.applicationContext
                    val request = DownloadRequest(ViewUtils.toDownloadId(it.toString()), it, null, emptyList<Any>(), null, null, null)
                    // Starts the download service in the foreground with an add-download request
                    Util.startForegroundService(
                        context,
                        Intent(context, VideoDownloadService::class.java)
                            .setAction("com.google.android.exoplayer.downloadService.action.ADD_DOWNLOAD")
                            .putExtra("foreground", true)
                            .putExtra("download_request", request)
                            .putExtra("stop_reason", 0)
                    )
                }

            } else {
                g.a("MainViewModel, 当前所有资源文件已经缓存完成")
            }

        } catch (e: Exception) {
            // Any exception other than these two is caught and the task ends quietly.
            if (e is NoConnectionException) {
                AppSignals.instance.notifySessionChanged()
            } else if (e is ServerException) {

            } else if (e is UnauthorizedException) {
                AppSignals.instance.requestReload()
            } else if (e is ServerException) {

            }

        }
    }
}
