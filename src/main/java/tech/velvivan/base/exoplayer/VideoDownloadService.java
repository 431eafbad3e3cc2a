/*
 * Service extending s that takes its download manager from a VideoDownloadProxy, which is resolved
 * through Koin on first use. It logs each lifecycle step, and on destruction it shuts down the
 * proxy's executor before passing the proxy to i.r.
 */
package tech.velvivan.base.exoplayer;

import android.content.Intent;

import app.download.proxy.VideoDownloadProxy;

import b1.d;

import java.util.concurrent.ExecutorService;

import tech.velvivan.jalrivia.full.R;

import y0.j.a.a.d2.s;
import y0.l.a.g;
import y0.o.a.i;

public final class VideoDownloadService extends s {
    /**
     * Created lazily, so the Koin lookup runs on the first getVideoDownloadProxy call rather than
     * when the service is constructed.
     */
    public final kotlin.Lazy proxy = i.m0(d.NONE, new VideoDownloadProxyProvider(this, null, null));

    public VideoDownloadService() {
        super(617, 1000L, "\u8bfe\u7a0b\u4e0b\u8f7d", R.string.base_video_download_channel,
                R.string.base_video_download_channel_desc);
    }

    public final VideoDownloadProxy getVideoDownloadProxy() {
        return (VideoDownloadProxy) this.proxy.getValue();
    }

    @Override
    protected com.google.android.exoplayer2.offline.DownloadManager getDownloadManager() {
        return getVideoDownloadProxy().downloadManagerLazy.getValue();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        g.a("VideoDownloadService, onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        g.a("VideoDownloadService, onStartCommand");
        super.onStartCommand(intent, flags, startId);
        // The superclass result is discarded and 1 (Service.START_STICKY) is always returned,
        // asking the system to recreate the service if it is killed.
        return 1;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        g.a("VideoDownloadService, onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        g.a("VideoDownloadService, onDestroy");
        // If nothing used the proxy before, this call resolves it now, just to shut it down.
        VideoDownloadProxy videoDownloadProxy = getVideoDownloadProxy();
        g.a("VideoDownloadProxy, onDestroy");
        ((ExecutorService) videoDownloadProxy.executor.getValue()).shutdown();
        i.r(videoDownloadProxy, null, 1);
    }
}
