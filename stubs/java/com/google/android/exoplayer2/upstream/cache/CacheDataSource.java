/* Stand-in for ExoPlayer 2 (not served; a media renderer): a plain player that keeps its state and lets the app run. Called members only. See README, stubs/. */
package com.google.android.exoplayer2.upstream.cache;

import com.google.android.exoplayer2.upstream.DataSink;
import com.google.android.exoplayer2.upstream.DataSource;

public final class CacheDataSource {
    private CacheDataSource() {}

    /** Reads through a cache, falling back to an upstream factory; a null sink factory leaves the cache read-only. */
    public static final class Factory implements y0.j.a.a.j2.m.a {
        public Cache cache;
        public DataSource.Factory upstreamDataSourceFactory;
        public DataSink.Factory cacheWriteDataSinkFactory;

        public Factory setCache(Cache cache) { this.cache = cache; return this; }

        public Factory setUpstreamDataSourceFactory(DataSource.Factory factory) { this.upstreamDataSourceFactory = factory; return this; }

        public Factory setCacheWriteDataSinkFactory(DataSink.Factory factory) { this.cacheWriteDataSinkFactory = factory; return this; }
    }
}
