package app.course.training

import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.base.ViewUtils
import app.common.lifecycle.bindLifecycle
import app.course.viewmodel.BaseCourseViewModel
import app.data.DataStore
import com.alibaba.android.arouter.launcher.ARouter
import course.dialog.result.RewardDialog
import course.dialog.result.TrainingResultDialog
import java.util.UUID
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import tech.velvivan.componentbase.data.model.AttentionInfo
import tech.velvivan.componentbase.data.model.EegInfo
import tech.velvivan.componentbase.data.model.TrainingType
import tech.velvivan.jalrivia.full.R

/**
 * The base of every course screen (games, videos, courseware, the questionnaire, the class task): it runs the
 * training (its task state, its timer and the attention the headband sends while it runs), uploads the record at
 * the end and shows the result with the coins it earned. Subclasses start and finish the training and hook into
 * its steps.
 */
abstract class BaseCourseActivity : BaseActivity(), TrainingTask {

    /** The attention gathered during the training, the record upload and its award. */
    val courseViewModel: BaseCourseViewModel by viewModel()

    /** The training's length: the screen's EXTRA_TRAINING_DURATION (0 for a game that ends on its own), else the course's duration. */
    private val duration by lazy { intent.getIntExtra("EXTRA_TRAINING_DURATION", courseViewModel.repository.courseParams.duration) }

    /** The training's time: down from the duration when there is one, else up from zero. */
    val trainingTimer: TrainingTimer by lazy { TrainingTimer(duration, duration > 0) }

    /** The training's state, and the start, pause, resume and end events the sound helpers follow. */
    @JvmField
    val trainingTask = TrainingTaskImpl()

    /** Each attention value while the training runs. */
    open val progressListener: (Double) -> Unit = {}

    /** The timer's shown time, from the training's start on. */
    open val rewardListener: (Int) -> Unit = {}

    /** Whether the game gives a reward of its own (a game sets it: square on, rocket off); nothing here reads it yet. */
    open val isRewardEnabled: Boolean = true

    /** Leaves the course page. */
    val onPageFinish: () -> Unit = { finish() }

    private var viewCache: HashMap<Int, View?>? = null

    /** The coins the uploaded record earned. */
    private var award = 0

    override fun getEvents(): LiveData<TrainingTask.TaskEvent> = trainingTask.events

    open fun onHideTTSQuestion(): Boolean = false

    open fun onShowTTSQuestionSwitch(): Boolean = false

    override fun isTtsSupported(): Boolean = onHideTTSQuestion()

    override fun isTtsSwitchVisible(): Boolean = onShowTTSQuestionSwitch()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataStore.schoolCache?.let { headband ->
            headband.durationFlow.bindLifecycle(this, onAny = DoubleProgressCallback(this, headband))
            headband.positionFlow.bindLifecycle(this, onAny = TrainingDataCollector(this, headband))
            headband.vibrationFlow.bindLifecycle(this, onAny = ContactedHandler(this))
        }
        courseViewModel.loading.observe(this) { if (it) showLoading() else dismissLoading() }
        courseViewModel.percentSubject.bindLifecycle(this) { award = it; showTrainingResult(getTrainingType(), true) }
        courseViewModel.messageSubject.bindLifecycle(this) { (message, _) -> android.widget.Toast.makeText(this, message, android.widget.Toast.LENGTH_SHORT).show() }
    }

    /** Finds the shared views once the subclass has set its content. */
    open fun initBaseViews() {
        updateNorvoTorVisibility()
    }

    /** The subclass's views are in: the shared ones are found. */
    open fun initViews() = initBaseViews()

    /** The subclass's views are in: their listeners are set; the base has none. */
    open fun initListeners() {}

    open fun findCachedView(id: Int): View? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        return cache[id] ?: findViewById<View>(id).also { cache[id] = it }
    }

    fun isTrainingStarted(): Boolean =
        trainingTask.state == TrainingTask.TaskState.STARTED || trainingTask.state == TrainingTask.TaskState.PAUSED

    /** Starts the training once: the timer runs and attention is recorded. */
    fun startTraining() {
        if (trainingTask.state != TrainingTask.TaskState.IDLE) return
        trainingTask.state = TrainingTask.TaskState.STARTED
        trainingTask.startTime = System.currentTimeMillis()
        trainingTask.events.k(TrainingTask.TaskEvent.ON_START)
        trainingTimer.timeLiveData.observe(this) {
            rewardListener(it)
            // A course with a duration ends when its countdown reaches zero (the games that run on time).
            if (it <= 0 && duration > 0) onTimeUp()
        }
        trainingTimer.start()
        onTrainingStarted()
        onGameStart()
    }

    fun pauseTraining() {
        if (trainingTask.state != TrainingTask.TaskState.STARTED) return
        trainingTask.autoPause()
        trainingTimer.pause()
        onTrainingPaused()
        onGamePause()
    }

    fun resumeTrainingTask() {
        if (trainingTask.state != TrainingTask.TaskState.PAUSED) return
        trainingTask.autoResume()
        if (trainingTask.state != TrainingTask.TaskState.STARTED) return
        trainingTimer.resume()
        onTrainingResumed()
        onGameResume()
    }

    fun resumeTraining() = resumeTrainingTask()

    /** The course's countdown reached zero: the training ends. */
    open fun onTimeUp() = finishTraining()

    /** Ends the training: the timer stops, the record is made of the attention gathered and handed on to be uploaded. */
    fun finishTraining() {
        if (trainingTask.state == TrainingTask.TaskState.DONE) return
        trainingTask.state = TrainingTask.TaskState.DONE
        trainingTask.events.k(TrainingTask.TaskEvent.ON_END)
        trainingTimer.release()
        val now = System.currentTimeMillis()
        val start = if (trainingTask.startTime > 0) trainingTask.startTime else now
        val values = courseViewModel.attentionValues
        courseViewModel.attentionInfo = AttentionInfo(
            UUID.randomUUID().toString(), start, now,
            if (values.isEmpty()) 0 else values.average().roundToInt(),
            EegInfo(courseViewModel.rawFirstValues.toList(), courseViewModel.rawSecondValues.toList(), values.toList(),
                courseViewModel.timestamps.toList(), start, now)
        )
        onGameStop()
        onTrainingEnded()
        clearCourseState()
    }

    /** Uploads the record; a screen with answers uploads them with it. */
    open fun clearCourseState() {
        courseViewModel.uploadCourseRecord(emptyList())
    }

    /** Shows the score and the coins the record earned; continue goes on to what comes after the course. */
    open fun showTrainingResult(score: Int, isCompleted: Boolean) {
        val hasReport = courseViewModel.getTrainingType() == TrainingType.TRAINING
        val description = courseViewModel.buildDescription(false)
        val report = { ARouter.getInstance().build("/report/training").navigation(); onPageFinish() }
        val next = { if (courseViewModel.getTrainingType() == TrainingType.EVALUATION) updateEvaluationProgress() else onPageFinish() }
        if (courseViewModel.attentionValues.isEmpty()) {
            RewardDialog(this, award, description, hasReport, report, next).show()
        } else {
            TrainingResultDialog(this, score, award, description, hasReport, report, next).show()
        }
    }

    /** Shows the course's name and introduction; its start button runs [onStart]. */
    fun showCourseIntroDialog(onStart: () -> Unit) {
        val params = courseViewModel.repository.courseParams
        androidx.appcompat.app.AlertDialog.Builder(this)
            .setTitle(params.trainingName)
            .setMessage(params.courseIntro)
            .setCancelable(false)
            .setPositiveButton(R.string.course_start_training) { _, _ -> onStart() }
            .show()
    }

    /** Back while the training runs asks first; by default it leaves at once through [negativeButtonAction]. */
    open fun showExitWarningDialog(negativeButtonAction: () -> Unit) = negativeButtonAction()

    override fun onBackPressed() {
        if (isTrainingStarted()) showExitWarningDialog { super.onBackPressed() } else super.onBackPressed()
    }

    /** What comes after the course: in an evaluation its next step (its report after the last), else the page closes. */
    open fun updateEvaluationProgress() {
        val provider = DataStore.deviceCache
        if (courseViewModel.getTrainingType() != TrainingType.EVALUATION || provider == null) return onPageFinish()
        lifecycleScope.launch {
            val next = if (provider.checkLoggedIn()) provider.buildRoute() else provider.resolveRoute()
            if (next != null) ViewUtils.launchCheckedRoute(next, this@BaseCourseActivity) else onPageFinish()
        }
    }

    /** The course's content is on screen: its training starts. */
    open fun onContentLoaded() = startTraining()

    /** The score the result shows: the attention's average; a game that counts its own score gives that. */
    open fun getTrainingType(): Int = courseViewModel.attentionInfo.score

    open fun getRewardEnable(): Boolean = isRewardEnabled

    /** The game's own steps, after the training's: its start, pause, resume and stop at the end. */
    open fun onGameStart() {}
    open fun onGamePause() {}
    open fun onGameResume() {}
    open fun onGameStop() {}
    /** Whether the game starts by itself; the race starts once its track is ready (or its group dialog is closed). */
    open fun isAutoStart(): Boolean = true

    open fun onTrainingStarted() {}
    open fun onTrainingPaused() {}
    open fun onTrainingResumed() {}
    open fun onTrainingEnded() {}

    /** The headband lost its contact: the training waits. */
    open fun onHeadbandLost() = pauseTraining()

    /** The headband touches again: the training goes on. */
    open fun onHeadbandRestored() = resumeTrainingTask()
}
