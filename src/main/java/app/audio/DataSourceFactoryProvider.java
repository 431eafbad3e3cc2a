/*
 * Zero-argument function bound to one FocusExoVideoPlayer. Each call reaches that player's
 * download proxy through a static accessor and returns the value held by the proxy's
 * dataSourceFactoryLazy.
 */
package app.audio;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tech.velvivan.base.media.FocusExoVideoPlayer;

import y0.j.a.a.j2.m;

/**
 * Supplies the data source factory of the player's download proxy.
 */
public final class DataSourceFactoryProvider extends Lambda implements Function0 {
    public final FocusExoVideoPlayer player;

    @Override
    public Object invoke() {
        // The cast to m.a narrows the static type only; the method still returns Object.
        return (m.a) FocusExoVideoPlayer.videoDownloadProxyOf(player).dataSourceFactoryLazy.getValue();
    }

    public DataSourceFactoryProvider(FocusExoVideoPlayer player) {
        super(0);
        this.player = player;
    }
}
