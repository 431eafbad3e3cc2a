/*
 * A player view extending j that owns a lazily built p1 player, a cache data source factory from
 * DataSourceFactoryProvider, and a VideoDownloadProxy from Koin's root scope. The constructor
 * forces the player at once, adds a new m to the a_4 collection of its l field and binds it with
 * setPlayer. It also records the player's volume and wires the start button and a
 * PlayerStateListener. prepareVideo turns a URI into a media source and starts or cues it, and
 * setPlaybackCallbacks maps state changes onto start, resume, pause and end callbacks.
 * releasePlayer stops playback, removes that listener and releases the player.
 */
package tech.velvivan.base.media;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.base.ViewUtils;
import app.download.proxy.VideoDownloadProxy;
import app.audio.DownloadProxyProvider;
import app.audio.ExoPlayerFactory;
import app.audio.DataSourceFactoryProvider;
import app.audio.PlayerClickListener;
import app.audio.PlayerStateListener;
import app.audio.PlaybackTag;

import kotlin.Lazy;
import b1.d;

import org.koin.core.Koin;
import org.koin.core.context.KoinContextHandler;

import java.util.HashMap;

import kotlinx.coroutines.CoroutineScope;

import tech.velvivan.jalrivia.full.R;

import y0.j.a.a.c1_2;
import y0.j.a.a.e1_2;
import y0.j.a.a.f1_2;
import y0.j.a.a.f2.c0;
import y0.j.a.a.f2.p0;
import y0.j.a.a.h2.k;
import y0.j.a.a.i2.j;
import y0.j.a.a.k0;
import y0.j.a.a.k2.m;
import y0.j.a.a.p1;
import y0.j.a.a.r1;
import y0.j.a.a.t0_2;
import y0.l.a.g;
import y0.o.a.i;

public final class FocusExoVideoPlayer extends j implements PlaybackTag, CoroutineScope {
    /**
     * Supplies getCoroutineContext; releasePlayer passes this view to i.r after releasing the
     * player.
     */
    public final CoroutineScope scope = i.c();
    public boolean showPauseButton = true;
    /**
     * Set to true at the first state-3 report with playWhenReady true, and never reset in this
     * class, so a video prepared later reports doOnResume rather than doOnStart.
     */
    public boolean startedPlayCalledOnce;
    /**
     * Holds only the listener from the latest setPlaybackCallbacks call; releasePlayer removes
     * just this one.
     */
    public f1_2.a playbackListener;
    /**
     * Replaced in the constructor by the player's own B value; setVolume multiplies this base and
     * never updates it.
     */
    public float volume = 1.0F;
    /**
     * Created on the first findCachedView call and maps view ids to the views found for them.
     */
    public HashMap viewCache;
    public final Lazy exoPlayerLazy;
    public final Lazy cacheDataSourceFactoryLazy;
    public final Lazy videoDownloadProxyLazy;

    public FocusExoVideoPlayer(Context context, AttributeSet set) {
        super(context, set, 0);
        // Koin must be started before this view is constructed; otherwise construction throws
        // IllegalStateException before any lazy exists.
        Koin koin = KoinContextHandler.INSTANCE.getOrNull();
        if (koin == null) {
            throw new IllegalStateException("No Koin Context configured. Please use startKoin or koinApplication DSL. ");
        }
        e1.b.c.p.a rootScope = new e1.b.c.p.a(koin.get_scopeRegistry().getRootScope());
        videoDownloadProxyLazy = i.m0(d.NONE, new DownloadProxyProvider(rootScope, null, null));
        cacheDataSourceFactoryLazy = i.n0(new DataSourceFactoryProvider(this));
        exoPlayerLazy = i.n0(new ExoPlayerFactory(this, context));
        // All three lazies are assigned above this first getExoPlayer call, which runs
        // ExoPlayerFactory with this view. Calling it earlier would dereference a null
        // exoPlayerLazy.
        p1 exoPlayer = getExoPlayer();
        m eventLogger = new m(null);
        y0.j.a.a.u1.a analyticsCollector = exoPlayer.l;
        analyticsCollector.a_4.add(eventLogger);
        setPlayer(getExoPlayer());
        volume = getExoPlayer().B;
        ((AppCompatButton) findCachedView(R.id.btn_start_video)).setOnClickListener(new PlayerClickListener(this));
        getExoPlayer().v(new PlayerStateListener(this));
    }

    public float getPlayerProgressRatio() {
        p1 exoPlayer = getExoPlayer();
        // Float division of the content position by a(): i() = 30000 and a() = 120000 give 0.25.
        // An a() of zero yields NaN or Infinity rather than an exception.
        return (float) exoPlayer.i() / exoPlayer.a();
    }

    // Remaining playback time as zero-padded (minutes, seconds).
    public kotlin.Pair<String, String> getTimeRemaining() {
        f1_2 exoPlayer = getExoPlayer();
        // A() minus J(), each first passed through b1.v.d.a with 0, is passed through it again and
        // divided by 1000. A difference of 125500 becomes 125 seconds, so minutes 2 and seconds 5
        // format as "02" and "05".
        long remainingSeconds = b1.v.d.a(b1.v.d.a(exoPlayer.A(), 0L) - b1.v.d.a(exoPlayer.J(), 0L), 0L) / 1000;
        long secondsPerMinute = 60;
        int minutes = (int) (remainingSeconds / secondsPerMinute);
        int seconds = (int) (remainingSeconds % secondsPerMinute);
        // %02d only pads, so 100 minutes or more print with three or more digits.
        String minutesText = String.format("%02d", minutes);
        String secondsText = String.format("%02d", seconds);
        return new kotlin.Pair<>(minutesText, secondsText);
    }

    public void prepareVideo(Uri videoUri, boolean reservedFlag, boolean reservedOption, boolean playImmediately, long startPositionMs) {
        b1.t.c.j.e(videoUri, "videoUri");
        c0 mSource = ViewUtils.buildMediaSource(videoUri, getCacheDataSourceFactory());
        // A null media source makes the whole call a no-op, leaving the current media and play
        // state untouched.
        if (mSource != null) {
            g.a("mediaSource = " + mSource + ", playImmediately = " + playImmediately);
            // The source goes to W, then d is called, then k receives the current G() index and
            // startPositionMs. Last, f(playImmediately) sets the same flag that play() and pause()
            // set, so true starts playback as play() does and false leaves it as pause() would.
            getExoPlayer().W(mSource);
            getExoPlayer().d();
            p1 exo = getExoPlayer();
            exo.k(exo.G(), startPositionMs);
            getExoPlayer().f(playImmediately);
        }
    }

    public void releasePlayer() {
        g.a("FocusExoVideoPlayer, release");
        getExoPlayer().f(false);
        f1_2.a listener = this.playbackListener;
        if (listener != null) {
            // Only the setPlaybackCallbacks listener is removed before S. Listeners from
            // addPlayerListener and the constructor's PlayerStateListener stay registered, and
            // playbackListener keeps its reference.
            getExoPlayer().c_3.E(listener);
        }
        getExoPlayer().S();
        i.r(this, null, 1);
    }

    private final y0.j.a.a.j2.m.a getCacheDataSourceFactory() {
        return (y0.j.a.a.j2.m.a) cacheDataSourceFactoryLazy.getValue();
    }

    private final p1 getExoPlayer() {
        return (p1) exoPlayerLazy.getValue();
    }

    private final VideoDownloadProxy getVideoDownloadProxy() {
        return (VideoDownloadProxy) videoDownloadProxyLazy.getValue();
    }

    /**
     * Static accessors that let code outside this class reach the private lazies; each forces its
     * lazy on the first call.
     */
    public static final y0.j.a.a.j2.m.a cacheFactoryOf(FocusExoVideoPlayer player) {
        return player.getCacheDataSourceFactory();
    }

    public static final VideoDownloadProxy videoDownloadProxyOf(FocusExoVideoPlayer player) {
        return player.getVideoDownloadProxy();
    }

    @Override
    @Deprecated
    public View[] getAdOverlayViews() {
        return new View[0];
    }

    public long getContentPosition() {
        return getExoPlayer().i();
    }

    @Override
    public kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return this.scope.getCoroutineContext();
    }

    public final boolean getShowPauseButton() {
        return this.showPauseButton;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        g.a("FocusExoVideoPlayer, onAttachedToWindow");
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        g.a("FocusExoVideoPlayer, onDetachedFromWindow");
    }

    /**
     * Lookups are cached per id, but a null result from findViewById is stored as null, so that id
     * is searched again on the next call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Registered with the same v call used for the constructor's and setPlaybackCallbacks'
     * listeners, and releasePlayer does not remove it.
     */
    public final void addPlayerListener(f1_2.a listener) {
        b1.t.c.j.e(listener, "listener");
        getExoPlayer().v(listener);
    }

    public void pause() {
        g.a("FocusExoVideoPlayer, pause");
        getExoPlayer().f(false);
    }

    public void play() {
        g.a("FocusExoVideoPlayer, play");
        getExoPlayer().f(true);
    }

    /**
     * Behaves exactly like play: both call f(true) whatever the current state.
     */
    public void resume() {
        g.a("FocusExoVideoPlayer, resume");
        getExoPlayer().f(true);
    }

    /** The paused overlay's start button plays on. */
    public void handleClick() {
        play();
    }

    /**
     * Replaces any earlier click listener on btn_back; the callback receives no view.
     */
    public void setOnBackBtnClickListener(kotlin.jvm.functions.Function0<kotlin.Unit> onClick) {
        b1.t.c.j.e(onClick, "onClick");
        ((AppCompatImageButton) findCachedView(R.id.btn_back)).setOnClickListener(new BackButtonClickListener(onClick));
    }

    public final void setShowPauseButton(boolean showPauseButton) {
        this.showPauseButton = showPauseButton;
    }

    public void setPlaybackCallbacks(kotlin.jvm.functions.Function0<kotlin.Unit> doOnStart, kotlin.jvm.functions.Function0<kotlin.Unit> doOnResume, kotlin.jvm.functions.Function0<kotlin.Unit> doOnPause, kotlin.jvm.functions.Function0<kotlin.Unit> doOnEnd) {
        b1.t.c.j.e(doOnStart, "doOnStart");
        b1.t.c.j.e(doOnResume, "doOnResume");
        b1.t.c.j.e(doOnPause, "doOnPause");
        b1.t.c.j.e(doOnEnd, "doOnEnd");
        f1_2.a listener = new f1_2.a() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                g.a("playWhenReady = " + playWhenReady + ", playbackState = " + playbackState);
                kotlin.jvm.functions.Function0 callback;
                // State 3 always invokes a callback: doOnPause when playWhenReady is false,
                // otherwise doOnStart or doOnResume as chosen below.
                if (playbackState == 3) {
                    if (playWhenReady) {
                        FocusExoVideoPlayer player = FocusExoVideoPlayer.this;
                        // The first time playback becomes ready counts as a start, later ones as resumes.
                        if (!player.startedPlayCalledOnce) {
                            player.startedPlayCalledOnce = true;
                            callback = doOnStart;
                        } else {
                            callback = doOnResume;
                        }
                    } else {
                        callback = doOnPause;
                    }
                } else {
                    // Outside state 3, only (true, 4) invokes doOnEnd. (false, 4) or any other
                    // state, such as (true, 2), returns without a callback.
                    if (!playWhenReady || playbackState != 4) {
                        return;
                    }
                    callback = doOnEnd;
                }
                callback.invoke();
            }

            // Each remaining callback forwards to the matching static method of e1_2 with this
            // listener and its arguments, adding no behaviour of its own.
            @Override
            public void onExperimentalOffloadSchedulingEnabledChanged(boolean enabled) {
                e1_2.a(this, enabled);
            }

            @Override
            public void onIsLoadingChanged(boolean isLoading) {
                e1_2.b(this, isLoading);
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                e1_2.c(this, isPlaying);
            }

            @Override
            public void onLoadingChanged(boolean isLoading) {
                e1_2.d(this, isLoading);
            }

            @Override
            public void onMediaItemTransition(t0_2 mediaItem, int reason) {
                e1_2.e(this, mediaItem, reason);
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                e1_2.f(this, playWhenReady, reason);
            }

            @Override
            public void onPlaybackParametersChanged(c1_2 playbackParameters) {
                e1_2.g(this, playbackParameters);
            }

            @Override
            public void onPlaybackStateChanged(int state) {
                e1_2.h(this, state);
            }

            @Override
            public void onPlaybackSuppressionReasonChanged(int reason) {
                e1_2.i(this, reason);
            }

            @Override
            public void onPlayerError(k0 error) {
                e1_2.j(this, error);
            }

            @Override
            public void onPositionDiscontinuity(int reason) {
                e1_2.l(this, reason);
            }

            @Override
            public void onRepeatModeChanged(int repeatMode) {
                e1_2.m(this, repeatMode);
            }

            @Override
            public void onSeekProcessed() {
                e1_2.n(this);
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean enabled) {
                e1_2.o(this, enabled);
            }

            @Override
            public void onTimelineChanged(r1 timeline, int reason) {
                e1_2.p(this, timeline, reason);
            }

            @Override
            public void onTimelineChanged(r1 timeline, Object manifest, int reason) {
                e1_2.q(this, timeline, manifest, reason);
            }

            @Override
            public void onTracksChanged(p0 trackGroups, k trackSelections) {
                e1_2.r(this, trackGroups, trackSelections);
            }
        };
        // Each call registers a new listener and overwrites playbackListener, so an earlier one
        // stays attached and releasePlayer no longer removes it.
        getExoPlayer().v(listener);
        this.playbackListener = listener;
    }

    public void setTitle(String str) {
        b1.t.c.j.e(str, "title");
        AppCompatTextView appCompatTextView = (AppCompatTextView) findCachedView(R.id.text_title);
        b1.t.c.j.d(appCompatTextView, "text_title");
        appCompatTextView.setText(str);
    }

    public void setVolume(float f) {
        // Scales the base volume rather than the last level set: with a base of 0.8,
        // setVolume(0.5) passes 0.4 to c0 every time it is called.
        getExoPlayer().c0(this.volume * f);
    }
}
