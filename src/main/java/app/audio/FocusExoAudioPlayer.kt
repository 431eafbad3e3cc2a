/*
 * Plays one audio source at a time on a single ExoPlayer through the PlayerControls interface,
 * reading from a cache with an HTTP upstream supplied by the injected VideoDownloadProxy. load
 * sets the repeat mode and optional mute, then prepares the source and seeks to its start.
 * setVolume fades relative to the volume captured at load time. One end-of-playback listener is
 * held at a time: setOnReadyCallback replaces it, and stop and release detach it.
 */
package app.audio

import android.animation.ValueAnimator
import android.content.Context
import android.net.Uri
import app.base.ViewUtils
import app.download.proxy.VideoDownloadProxy
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.EventLogger
import org.koin.core.KoinComponent
import org.koin.core.inject
import y0.l.a.g

class FocusExoAudioPlayer(context: Context) : PlayerControls, KoinComponent {

    /**
     * Built once per instance; release() releases it and no method here rebuilds it.
     */
    val player: SimpleExoPlayer = SimpleExoPlayer.Builder(context).build()
    /**
     * Volume captured at each load before any mute; setVolume scales its target by this value.
     */
    var savedVolume = 0F
    /**
     * The single end listener currently attached, kept so it can be removed later.
     */
    private var endListener: Player.EventListener? = null

    private val settings by inject<VideoDownloadProxy>()

    /**
     * Created on first load; the null write sink factory makes the cache read-only, so cached data
     * is read and misses are fetched from the HTTP source without being stored.
     */
    val dataSourceFactory = lazy {
        CacheDataSource.Factory()
            .setCache(settings.getCacheDataSourceFactory())
            .setUpstreamDataSourceFactory(settings.getHttpDataSourceFactory())
            .setCacheWriteDataSinkFactory(null)
    }

    init {
        player.addAnalyticsListener(EventLogger(null))
    }

    override fun load(audioUri: Uri, loop: Boolean, muteInitially: Boolean, playImmediately: Boolean) {
        g.a("FocusExoAudioPlayer, play audioUri = $audioUri & isLoop= $loop & muteInitially = $muteInitially")
        savedVolume = player.volume

        // If mute at the start, mute the sound before the source is loaded
        if (muteInitially) {
            g.a("FocusExoAudioPlayer, mute")
            savedVolume = player.volume
            player.volume = 0f
        }

        // With REPEAT_MODE_ONE the item restarts instead of reaching STATE_ENDED, so the end
        // callback does not fire while looping.
        player.repeatMode = if (loop) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF

        val mediaSource = ViewUtils.buildMediaSource(audioUri, dataSourceFactory.value)
        // A null media source leaves the player untouched apart from the volume and repeat mode
        // set above.
        mediaSource?.let {
            g.a("mediaSource = $it, playImmediately = $playImmediately")
            player.setMediaSource(it)
            player.prepare()
            // Seeking to 0 after prepare starts from the beginning even when the same player is
            // reloaded.
            player.seekTo(0)
            player.playWhenReady = playImmediately
        }
    }

    override fun setVolume(volumeRatio: Float) {
        g.a("FocusExoAudioPlayer, setVolume volumeRatio = $volumeRatio")
        // Fades from the current volume to a fraction of savedVolume, e.g. savedVolume 0.8 and
        // ratio 0.5 fade to 0.4; after a muted load the fade starts from 0.
        val animator = ValueAnimator.ofFloat(player.volume, volumeRatio * savedVolume)
        animator.addUpdateListener {
            val value = it.animatedValue
            player.volume = value as Float
        }
        animator.start()
    }

    override fun setPlaybackSpeed(speed: Float) {
        player.setPlaybackParameters(com.google.android.exoplayer2.PlaybackParameters(speed))
    }

    override fun release() {
        g.a("FocusExoAudioPlayer, release")
        player.playWhenReady = false
        endListener?.also { player.removeListener(it) }
        player.release()
    }

    override fun start() {
        g.a("FocusExoAudioPlayer, start")
        if (player.repeatMode == Player.REPEAT_MODE_OFF) {
            // restart from the beginning when the end was reached
            if (player.currentPosition.toFloat() / player.duration >= 1f) {
                player.seekTo(0)
            }
        }
        player.playWhenReady = true
    }

    override fun stop() {
        g.a("FocusExoAudioPlayer, stop")
        player.playWhenReady = false
        // Unlike pause, stop also detaches the end listener, so a later callback needs
        // setOnReadyCallback again.
        endListener?.also { player.removeListener(it) }
    }

    override fun setOnReadyCallback(action: () -> Unit) {
        val listener = PlaybackEndListener(action)
        // The previous listener is removed first so that only one callback runs when playback
        // ends.
        endListener?.also { player.removeListener(it) }
        player.addListener(listener)
        endListener = listener
    }

    override fun pause() {
        g.a("FocusExoAudioPlayer, pause")
        player.playWhenReady = false
    }

    override fun resume() {
        g.a("FocusExoAudioPlayer, resume")
        player.playWhenReady = true
    }

    class PlaybackEndListener(private val action: () -> Unit) : Player.EventListener {
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // Needs both playWhenReady and STATE_ENDED; changes to buffering or ready are ignored.
            if (playWhenReady && playbackState == Player.STATE_ENDED) {
                action()
            }
        }
    }
}
