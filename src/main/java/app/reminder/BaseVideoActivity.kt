/*
 * A base activity for course screens that play a video in step with a training. onCreate wires the
 * player's start, resume, pause and end callbacks to starting, resuming and pausing the training,
 * so the video drives the training. The training's pause and resume callbacks in turn pause or
 * resume the player. setContentView nests each subclass layout in a mask layer above the player.
 * The player is released in finish or, when the activity is not finishing, in onDestroy.
 */
package app.reminder

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Lifecycle
import app.base.startVideo
import app.course.training.BaseCourseActivity
import com.google.android.exoplayer2.Player
import org.koin.androidx.viewmodel.ext.android.getViewModel
import tech.velvivan.base.media.FocusExoVideoPlayer
import tech.velvivan.jalrivia.full.R
import y0.l.a.g

abstract class BaseVideoActivity : BaseCourseActivity(), Player.EventListener {

    /**
     * NONE skips synchronization; the first read happens in onCreate on the main thread.
     */
    val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel(TrainingAvailabilityViewModel::class)
    }
    lateinit var player: FocusExoVideoPlayer

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        hideNavigationBar()

        player = findViewById(R.id.video_payer)
        player.setTitle(viewModel.repository.videoInfo.videoTitle)
        player.setResizeMode(resizeMode)
        player.setOnBackBtnClickListener { onBackPressed() }
        player.setPlaybackCallbacks(
            { onVideoStart() },
            {
                g.a("BaseVideoActivity, onVideoResume")
                resumeTraining()
            },
            {
                g.a("BaseVideoActivity, onVideoPause")
                // A pause while the activity is in the foreground pauses the training. Otherwise,
                // such as when the screen is left, trainingTask.autoPause is used instead.
                if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                    pauseTraining()
                } else {
                    trainingTask.autoPause()
                }
            },
            { onVideoEnded() }
        )

        player.startVideo(
            Uri.parse(viewModel.repository.videoInfo.videoUrl),
            true,
            isAutoPlayEnabled,
            viewModel.repository.videoInfo.playImmediately
        )
    }

    override fun onTrainingStarted() {
        super.onTrainingStarted()
        g.a("BaseVideoActivity, onTrainingStarted")
    }

    override fun onTrainingPaused() {
        super.onTrainingPaused()
        g.a("BaseVideoActivity, onTrainingPaused")
        // Keeps the video in step with a training paused from elsewhere.
        player.pause()
    }

    override fun onTrainingResumed() {
        super.onTrainingResumed()
        g.a("BaseVideoActivity, onTrainingResumed")
        player.resume()
    }

    open fun onVideoStart() {
        g.a("BaseVideoActivity, onVideoStart")
        // The start of playback is what starts the training.
        startTraining()
    }

    open fun onVideoEnded() {
        g.a("BaseVideoActivity, onVideoEnded")
    }

    override fun onDestroy() {
        if (!isFinishing) {
            player.releasePlayer()
        }
        super.onDestroy()
        g.a("BaseVideoActivity, onDestroy")
    }

    override fun finish() {
        // The player is released here before super.finish(); onDestroy releases it only when the activity was not finished.
        player.releasePlayer()
        super.finish()
        g.a("BaseVideoActivity, finish")
    }

    /** Low attention stops the video; the video's pause pauses the training. */
    fun pausePlayback() = player.pause()

    /** The video goes on, and the training with it. */
    fun resumePlayback() = player.resume()

    /** Leaves the video: the training ends and its record is uploaded. */
    fun exit() = finishTraining()

    /**
     * Each subclass decides whether the video plays by itself.
     */
    abstract val isAutoPlayEnabled: Boolean

    // AspectRatioFrameLayout.RESIZE_MODE_FIT
    open val resizeMode = 0

    // Places the given layout inside the mask layer above the video player.
    override fun setContentView(layoutResID: Int) {
        // Inflated with no parent because it becomes the root handed to super.setContentView.
        @SuppressLint("InflateParams")
        val constraintLayout = layoutInflater.inflate(R.layout.course_base_activity_video, null) as CoordinatorLayout
        val maskLayer = constraintLayout.findViewById<FrameLayout>(R.id.layout_video_mask)

        // attachToRoot is true, so the subclass layout is added straight into the mask layer.
        layoutInflater.inflate(layoutResID, maskLayer, true)
        super.setContentView(constraintLayout)
    }

    companion object {
        const val defaultValue = 0
    }
}
