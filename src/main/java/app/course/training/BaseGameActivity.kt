/*
 * Gives every game screen a shared frame: the subclass layout sits inside a common layout that
 * holds a back button, a remaining-time label, a mask and three countdown images. startGame picks
 * the path. A first start may show the course intro dialog and then starts training at once. A
 * retry always plays a three-second animated countdown behind the mask before starting. Headband
 * loss, headband return and time-up go to pauseGame, resumeGame and endGame, which subclasses may
 * override, and a finished training goes to a report dialog or to the base class depending on
 * isReportMode.
 */
package app.course.training

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import app.base.ViewUtils
import course.dialog.feedback.DimensionResultDialog
import course.dialog.result.TimerDialog
import sound.tip.FeedbackSoundPlayer
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import tech.velvivan.componentbase.data.model.TrainingType
import tech.velvivan.jalrivia.full.R

abstract class BaseGameActivity : BaseCourseActivity() {

    companion object {
        /**
         * Passed to the report dialog when the timer's shown-time LiveData holds null.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Resolved through Koin when the activity is built; its sound pool is released in onDestroy,
     * so it must not be used after that.
     */
    val audioController: FeedbackSoundPlayer = get()

    private val showTimeRemaining = true

    /**
     * Negative times and a hidden label are ignored, so the label keeps its last text.
     */
    override val rewardListener = { time: Int ->
        if (isTimeRemainingVisible() && time >= 0) {
            findViewById<AppCompatTextView>(R.id.text_time_remaining).run {
                ViewUtils.formatTime(time).also {
                    text = it
                }
            }
        }
    }

    /**
     * Decides both whether doStartGameTask shows the label and whether rewardListener writes to
     * it.
     */
    open fun isTimeRemainingVisible(): Boolean {
        return showTimeRemaining
    }

    open fun isReportMode(): Boolean = false

    /**
     * Passes the timer's current shown time, a description and whether the course is plain
     * training; one action opens the training report route and then finishes the page, the other
     * only finishes it.
     */
    open fun showReportDialog() {
        TimerDialog(
            this,
            trainingTimer.timeLiveData.value ?: DEFAULT_VALUE,
            courseViewModel.buildDescription(false),
            courseViewModel.getTrainingType() == TrainingType.TRAINING,
            {
                ARouter.getInstance().build("/report/training").navigation()
                onPageFinish()
            },
            onPageFinish
        ).show()
    }

    /**
     * Reads retry count and training name from the course params; one action retries through
     * retryCurrentGame, the other updates evaluation progress.
     */
    fun showRetryDialog() {
        DimensionResultDialog(
            this,
            courseViewModel.repository.courseParams.retryCount,
            courseViewModel.repository.courseParams.trainingName,
            ::retryCurrentGame,
            { updateEvaluationProgress() }
        ).show()
    }

    /**
     * Runs on lifecycleScope, so the retry task is cancelled if the activity is destroyed.
     */
    private fun retryCurrentGame() {
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = RetryCurrentGameTask(this@BaseGameActivity, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    override fun showTrainingResult(score: Int, isCompleted: Boolean) {
        if (isReportMode()) {
            showReportDialog()
        } else {
            super.showTrainingResult(score, isCompleted)
        }
    }

    /**
     * True only when isNorvoTorEnabled is false and the course is a task or homework or a
     * promote-type training; startGame uses it to decide whether the intro dialog comes first.
     */
    open fun needsCountdown(): Boolean {
        return !isNorvoTorEnabled() &&
                (courseViewModel.isTaskOrHomework() || courseViewModel.getTrainingType() == TrainingType.PROMOTE) }

    // Starts the game, with the 3-2-1 countdown when asked, behind the intro dialog when needed.
    fun startGame(isRetry: Boolean = false) {
        // Both retry paths end in showCountdown, which calls doStartGameTask afterward; a first
        // start skips the countdown.
        if (isRetry) {
            if (needsCountdown()) {
                showCourseIntroDialog(::showCountdown)
            } else {
                showCountdown()
            }
        } else {
            if (needsCountdown()) {
                showCourseIntroDialog(::doStartGameTask)
            } else {
                doStartGameTask()
            }
        }
    }

    /** The game waits with the training while the headband has lost its contact... */
    open fun pauseGame() = pauseTraining()

    /** ...and goes on with it when the headband touches again. */
    open fun resumeGame() = resumeTrainingTask()

    /** Ends the game: the training ends, its record goes up and the result shows. */
    open fun endGame() = finishTraining()

    /**
     * The base activity's headband and time-up events go through the game hooks, so subclasses
     * should change those hooks rather than these.
     */
    override fun onHeadbandLost() = pauseGame()

    override fun onHeadbandRestored() = resumeGame()

    override fun onTimeUp() = endGame()
    /** The game's screen is ready: a game that starts by itself starts now. */
    fun setGameReady(ready: Boolean) {
        // A false ready value or a game that does not start by itself does nothing, and startGame
        // must then be called from elsewhere.
        if (ready && isAutoStart()) startGame()
    }

    fun doStartGameTask() {
        findViewById<AppCompatTextView>(R.id.text_time_remaining).run {
            visibility = if (isTimeRemainingVisible()) View.VISIBLE else View.GONE
        }

        startTraining()
    }

    /**
     * Each axis scales from 0 up to full size and back to 0 over 1000 ms at a steady rate, and the
     * delay suspends for the same second, so calls made one after another play in turn.
     */
    suspend fun animateCountdownIcon(imageView: ImageView) {
        val scaleX = ObjectAnimator.ofFloat(imageView, "scaleX", 0f, 1f, 0f)
        val scaleY = ObjectAnimator.ofFloat(imageView, "scaleY", 0f, 1f, 0f)
        val animatorSet= AnimatorSet().apply {
            playTogether(scaleX, scaleY)
        }
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.duration = 1000
        animatorSet.start()
        delay(1000) }

    private fun showCountdown() {
        lifecycleScope.launch {
            val mask = findViewById<View>(R.id.mask)

            mask.visibility = View.VISIBLE
            // The mask shows for one second before the sound starts, and the three icons take one
            // second each, so training starts about four seconds after the mask appears.
            delay(1000)
            audioController.playCountdown()
            animateCountdownIcon(findViewById<AppCompatImageView>(R.id.img_countdown_3))
            animateCountdownIcon(findViewById<AppCompatImageView>(R.id.img_countdown_2))
            animateCountdownIcon(findViewById<AppCompatImageView>(R.id.img_countdown_1))
            mask.visibility = View.GONE

            doStartGameTask()
        }
    }

    override fun onContentChanged() {
        super.onContentChanged()

        // The back button gets its listener each time content changes, which means after every
        // setContentView.
        findViewById<AppCompatImageView>(R.id.btn_back).run {
            setOnClickListener { onBackPressed() }
        }
    }

    // Inflates the given layout into the container of the shared game layout.
    override fun setContentView(layoutResID: Int) {
        // No parent is given, so the root's XML layout params are not applied; the subclass layout
        // is attached into layout_container, and the whole tree becomes the content.
        val coordinatorLayout = layoutInflater.inflate(R.layout.course_activity_base_game, null) as CoordinatorLayout
        val container = coordinatorLayout.findViewById<FrameLayout>(R.id.layout_container)
        layoutInflater.inflate(layoutResID, container, true)
        super.setContentView(coordinatorLayout)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The sound pool is released after the base teardown, and no sound can play after this.
        audioController.soundPool.release()
    }
}
