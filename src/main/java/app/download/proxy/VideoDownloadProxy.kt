package app.download.proxy

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import io.reactivex.subjects.PublishSubject
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * The app's one media cache and the HTTP source behind it, shared by the players, and the download manager
 * that pre-caches course videos into it (run by VideoDownloadService).
 */
class VideoDownloadProxy(private val context: Context) : CoroutineScope by MainScope() {
    private val cache: Cache by lazy { SimpleCache(File(context.getExternalFilesDir(null) ?: context.filesDir, "video_cache")) }

    /** Runs the downloads; VideoDownloadService shuts it down when it ends. */
    @JvmField val executor: Lazy<ExecutorService> = lazy { Executors.newFixedThreadPool(2) }

    /** Percent (0 to 100) of the videos asked for that are done, after each change of a download. */
    @JvmField val progressSubject: PublishSubject<Int> = PublishSubject.create()

    /** Ids of the downloads asked for in the current batch; cleared once all of them have ended. */
    private val batchIds = mutableSetOf<String>()

    @JvmField val downloadManagerLazy: Lazy<DownloadManager> = lazy {
        DownloadManager(context, ExoDatabaseProvider(context), cache, getHttpDataSourceFactory(), executor.value).apply {
            addListener(object : DownloadManager.Listener {
                override fun onDownloadChanged(downloadManager: DownloadManager, download: Download, finalException: Exception?) {
                    if (!download.isTerminalState) batchIds += download.request.id
                    val all = downloadsIn().filter { it.request.id in batchIds }
                    // A failed video counts as done, so the progress still reaches 100.
                    progressSubject.onNext(if (all.isEmpty()) 100 else all.count { it.isTerminalState } * 100 / all.size)
                    if (all.all { it.isTerminalState }) batchIds.clear()
                }
            })
        }
    }

    fun getCacheDataSourceFactory(): Cache = cache

    /** What the video player reads through: the cache first, else the network (read-only, as the audio player). */
    @JvmField val dataSourceFactoryLazy: Lazy<DataSource.Factory> = lazy {
        CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(getHttpDataSourceFactory()).setCacheWriteDataSinkFactory(null)
    }

    fun getHttpDataSourceFactory(): DataSource.Factory = DefaultHttpDataSourceFactory("JalriVia")

    /** The uris of the videos already downloaded. */
    fun completedUris(): List<Uri> = downloadsIn(Download.STATE_COMPLETED).map { it.request.uri }

    private fun downloadsIn(vararg states: Int): List<Download> =
        downloadManagerLazy.value.downloadIndex.getDownloads(*states).use { cursor ->
            generateSequence { if (cursor.moveToNext()) cursor.download else null }.toList()
        }
}
