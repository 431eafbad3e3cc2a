/*
 * A bound service that plays one media URI through the player created in onCreate and released
 * with player.x() in onDestroy. Callers build the bind intent with createIntent. onBind reads that
 * intent's URI, loop and mute extras, builds the media source, hands it to the player and returns
 * a LocalBinder. The binder's service field gives callers play, pause and fadeVolume. fadeVolume
 * relies on savedVolume, which is set only in onBind.
 */
package tech.velvivan.componentbase.service

import android.animation.ValueAnimator
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Binder
import android.os.IBinder
import v.x.v_2
import w.h.a.a.a1.e
import w.h.a.a.d1.s
import w.h.a.a.h1.r
import w.h.a.a.h1.u_2
import w.h.a.a.i1.e0
import w.h.a.a.t0

class AudioService : Service() {
    companion object {
        /**
         * Packs the three settings under the keys onBind reads back; onBind falls back to false
         * for either flag when it is absent.
         */
        fun createIntent(context: Context, mediaUri: Uri, isLoop: Boolean, isMuteInitially: Boolean): Intent {
            return Intent(context, AudioService::class.java).apply {
                putExtra("EXTRA_MEDIA_URI", mediaUri)
                putExtra("EXTRA_IS_LOOP", isLoop)
                putExtra("EXTRA_MUTE_INITIALLY", isMuteInitially)
            }
        }
    }

    private lateinit var player: t0
    private lateinit var mediaSource: s
    private var mediaUri: Uri? = null
    private var savedVolume = 0f

    override fun onCreate() {
        super.onCreate()
        player = v_2.c(this)
    }

    override fun onDestroy() {
        player.x()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder {
        mediaUri = intent?.getParcelableExtra("EXTRA_MEDIA_URI")
        val isLoop = intent?.getBooleanExtra("EXTRA_IS_LOOP", false) ?: false
        val isMuteInitially = intent?.getBooleanExtra("EXTRA_MUTE_INITIALLY", false) ?: false
        val dataSourceFactory = r(this, e0.a(this, "JalriVia"))
        val extractorsFactory = e()
        val loadErrorHandlingPolicy = u_2()
        mediaSource = s(mediaUri, dataSourceFactory, extractorsFactory, loadErrorHandlingPolicy, null, 1024 shl 10, null)
        // Read before the mute below, so fadeVolume scales from the value held before muting;
        // reading it after a mute would make every fade target 0.
        savedVolume = player.z
        if (isMuteInitially) {
            player.a(0.0f)
        }
        player.a(mediaSource)
        if (isLoop) {
            player.a(1)
        }
        return LocalBinder(this)
    }

    fun pause() {
        player.a(false)
    }

    fun play() {
        player.a(true)
    }

    // Animates the volume from its current level to the given fraction of the volume saved on bind.
    fun fadeVolume(volume: Float) {
        // For example, savedVolume 0.8 and volume 0.5 give a target of 0.4, reached over 500 ms
        // from whatever player.z holds when the fade starts.
        val animator = ValueAnimator.ofFloat(player.z, savedVolume * volume).apply {
            duration = 500
            addUpdateListener {
                val animatedValue = it.animatedValue as Float
                player.a(animatedValue)
            }
        }
        animator.start()
    }

    class LocalBinder(val service: AudioService) : Binder()
}
