/* Stand-in for ExoPlayer 2 (not served; a media renderer): a plain player that keeps its state and lets the app run. Called members only. See README, stubs/. */
package com.google.android.exoplayer2.offline;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** A service that hands the download requests it is started with to its DownloadManager. */
public abstract class DownloadService extends Service {
    public static final String ACTION_ADD_DOWNLOAD = "com.google.android.exoplayer.downloadService.action.ADD_DOWNLOAD";
    public static final String KEY_DOWNLOAD_REQUEST = "download_request";
    public static final String KEY_STOP_REASON = "stop_reason";

    protected DownloadService(int foregroundNotificationId, long foregroundNotificationUpdateInterval, String channelId,
                              int channelNameResourceId, int channelDescriptionResourceId) { }

    protected abstract DownloadManager getDownloadManager();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_ADD_DOWNLOAD.equals(intent.getAction())) {
            DownloadRequest request = intent.getParcelableExtra(KEY_DOWNLOAD_REQUEST);
            if (request != null) getDownloadManager().addDownload(request, intent.getIntExtra(KEY_STOP_REASON, 0));
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException();
    }
}
