/*
 * Base for a transparent game SurfaceView drawn by a coroutine loop at most about every 16 ms.
 * Attaching registers the holder callback. The first surfaceCreated runs initGame and signals
 * onGameReady, and any later creation restarts the draw loop directly through onGameStarted. The
 * loop eases its drawn speed toward speed and skips drawing while gamePaused. It stops when the
 * surface is destroyed or gameStarted is cleared. surfaceDestroyed cancels the children of the
 * view's scope but leaves its Job usable for later launches.
 */
package app.course.training

import android.content.Context
import android.graphics.PixelFormat
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import y0.l.a.g

abstract class FocusGameSurfaceView : SurfaceView, CoroutineScope, SurfaceHolder.Callback {

    /**
     * True from surfaceCreated until surfaceDestroyed; the draw loop checks it each frame.
     */
    var surfaceRunning = false

    var gameStarted = false

    /**
     * Set after the first surfaceCreated, so initGame runs once and later creations restart the
     * loop instead of signalling readiness.
     */
    var initialled = false

    /**
     * Called only on the first surface creation; the default does nothing.
     */
    var onGameReady: () -> Unit = {}

    override val coroutineContext: CoroutineContext =
        Job() + t0.a.l0.b


    constructor(context: Context, attr: AttributeSet?) : this(context, attr, 0)

    abstract var speed: Float

    open fun onGameStarted() {
        g.a("FocusGameSurfaceView, onGameStarted")
        gameStarted = true

        launch {
            // temp starts at the current speed, so easing happens only when speed changes later.
            var temp = speed

            var last = System.currentTimeMillis()
            // Eases the drawn speed toward the target speed, one frame about every 16 ms.
            while (surfaceRunning && gameStarted) {
                if (temp > speed) {
                    // Steps of 0.1 mean going from 2 to 3 takes about ten frames; drawFrame gets
                    // the rounded value, so it sees 3 from about 2.5 onward.
                    temp -= 0.1f
                } else if (temp < speed) {
                    temp += 0.1f
                }

                if (!gamePaused) {
                    drawFrame(temp.roundToInt())
                }

                // Sleeps only for what is left of the 16 ms frame; a longer frame leads straight
                // into the next one.
                val diff = System.currentTimeMillis() - last
                if (diff < 16) {
                    delay(16 - diff)
                }
                last = System.currentTimeMillis()
            }
        }
    }

    abstract fun initGame()

    constructor(context: Context, attr: AttributeSet?, defStyleAttr: Int) :
            super(context, attr, defStyleAttr)


    abstract fun drawFrame(speed: Int)

    abstract fun onSurfaceReady()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        g.a("FocusGameSurfaceView, onAttachedToWindow")
        holder?.addCallback(this)
        holder?.setFormat(PixelFormat.TRANSPARENT)
        setZOrderOnTop(true)
        setZOrderMediaOverlay(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        g.a("FocusGameSurfaceView, onDetachedFromWindow")
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        g.a("FocusGameSurfaceView, surfaceChanged")
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        g.a("FocusGameSurfaceView, surfaceCreated")
        if (!initialled) {
            initGame()
        }

        // onSurfaceReady runs in a coroutine, so it is cancelled with the draw loop on
        // surfaceDestroyed.
        launch {
            onSurfaceReady()
        }

        // Must be set before onGameStarted, or the new loop would exit on its first check.
        surfaceRunning = true


        if (initialled) {
            onGameStarted()
        } else {
            onGameReady()
        }

        initialled = true
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        g.a("FocusGameSurfaceView, surfaceDestroyed")
        surfaceRunning = false
        // Stops the draw loop and any pending onSurfaceReady, while the scope's Job stays active.
        coroutineContext.cancelChildren()
    }

    /**
     * Only skips drawFrame; the loop keeps running and temp keeps easing.
     */
    var gamePaused = false

    fun onGamePaused() {
        g.a("FocusGameSurfaceView, onGamePaused")
        gamePaused = true
    }

    fun onGameResumed() {
        g.a("FocusGameSurfaceView, onGameResumed")
        gamePaused = false
    }

    open fun onGameEnded() {
        g.a("FocusGameSurfaceView, onGameEnded")
        // Only clears the flag, and the loop exits on its next check.
        gameStarted = false
    }

    /** Set as the game ends: the view lets its finish play out, then ends its frames ([getTimeRemaining]). */
    var isFinished = false
        set(value) {
            field = value
            // Only assigning true triggers the finish; assigning false just stores it.
            if (value) getTimeRemaining()
        }

    /** The game's finish; by default the frames end at once. */
    open fun getTimeRemaining() = onGameEnded()

}
