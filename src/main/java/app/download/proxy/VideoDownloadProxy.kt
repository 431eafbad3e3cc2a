package app.download.proxy

import android.content.Context
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import java.io.File

/**
 * The app's one media cache and the HTTP source behind it, shared by the players.
 */
class VideoDownloadProxy(private val context: Context) {
    private val cache: Cache by lazy { SimpleCache(File(context.getExternalFilesDir(null) ?: context.filesDir, "video_cache")) }

    fun getCacheDataSourceFactory(): Cache = cache

    fun getHttpDataSourceFactory(): DataSource.Factory = DefaultHttpDataSourceFactory("JalriVia")
}
