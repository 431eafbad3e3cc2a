/* Stand-in for ExoPlayer 2 (not served; a media renderer): a plain player that keeps its state and lets the app run. Called members only. See README, stubs/. */
package com.google.android.exoplayer2.offline;

import android.content.Context;
import com.google.android.exoplayer2.database.DatabaseProvider;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

/**
 * Keeps the downloads by id (in memory) and fetches each one over HTTP on the executor into the cache's folder,
 * telling its listeners of each change.
 */
public final class DownloadManager {
    public interface Listener {
        default void onDownloadChanged(DownloadManager downloadManager, Download download, Exception finalException) { }
    }

    private final Map<String, Download> downloads = new LinkedHashMap<>();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private final File folder;
    private final Executor executor;

    /**
     * The database provider and upstream factory are ignored in this stub, unlike ExoPlayer, which
     * keeps its download index in that database and fetches through that factory.
     */
    public DownloadManager(Context context, DatabaseProvider databaseProvider, Cache cache, DataSource.Factory upstreamFactory, Executor executor) {
        this.folder = cache instanceof SimpleCache ? ((SimpleCache) cache).cacheDir : context.getCacheDir();
        this.executor = executor;
    }

    public void addListener(Listener listener) { listeners.add(listener); }

    /** Queues the request unless a download of that id is queued, running or done. */
    public void addDownload(DownloadRequest request, int stopReason) {
        // The stopReason is ignored here, unlike ExoPlayer, where a nonzero stop reason keeps the
        // added download from starting.
        synchronized (downloads) {
            Download known = downloads.get(request.id);
            if (known != null && known.state != Download.STATE_FAILED) return;
        }
        change(new Download(request, Download.STATE_QUEUED, 0), null);
        executor.execute(() -> fetch(request));
    }

    public DownloadIndex getDownloadIndex() {
        return states -> {
            List<Download> found = new ArrayList<>();
            synchronized (downloads) {
                for (Download d : downloads.values()) {
                    boolean wanted = states.length == 0;
                    for (int s : states) wanted |= d.state == s;
                    if (wanted) found.add(d);
                }
            }
            return new DownloadCursor() {
                private int position = -1;

                @Override public boolean moveToNext() { return ++position < found.size(); }

                @Override public Download getDownload() { return found.get(position); }

                @Override public void close() { }
            };
        };
    }

    private void fetch(DownloadRequest request) {
        change(new Download(request, Download.STATE_DOWNLOADING, 0), null);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.uri.toString()).openConnection();
            if (connection.getResponseCode() != 200) throw new java.io.IOException("HTTP " + connection.getResponseCode() + " for " + request.uri);
            long size = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(new File(folder, request.id))) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; size += n) out.write(buffer, 0, n);
            }
            change(new Download(request, Download.STATE_COMPLETED, size), null);
        } catch (Exception e) {
            change(new Download(request, Download.STATE_FAILED, 0), e);
        }
    }

    private void change(Download download, Exception finalException) {
        synchronized (downloads) {
            downloads.put(download.request.id, download);
        }
        // Listeners run on the thread that calls change, which is the executor's thread during a
        // fetch, unlike ExoPlayer, which calls them on the thread the manager was created on.
        for (Listener listener : listeners) listener.onDownloadChanged(this, download, finalException);
    }
}
