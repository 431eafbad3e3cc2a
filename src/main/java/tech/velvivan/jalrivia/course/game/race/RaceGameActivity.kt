/*
 * Runs a six-car race game in which car speeds come either from the player's progress, from live
 * group averages or from random picks for bot cars. onCreate builds the cars in shuffled order and
 * lays them out as one horizontal chain. When the background reports it is ready, the game either
 * starts at once or first shows a group dialog. The racers list is shared by the bot timer, the
 * progress listener and the group observer; each sets speeds by list index. Pause, resume and end
 * calls are passed on to the audio player, the background view and every car animator.
 */
package tech.velvivan.jalrivia.course.game.race

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import app.audio.PlayerControls
import app.base.ViewUtils
import app.course.training.BaseGameActivity
import app.data.DataStore
import app.game.race.CarSpeedUpdater
import app.game.race.CarView
import app.game.race.EnableRaceAction
import app.game.race.FinishRaceAction
import app.game.race.AgeFieldsHost
import app.game.race.GroupAverageFunction
import app.game.race.GroupViewModel
import app.game.race.PairSecondComparator
import app.game.race.RaceGroupDialog
import course.dialog.feedback.LeaderboardDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import tech.velvivan.jalrivia.full.R

@Route(path = "/course/race_game")
class RaceGameActivity : BaseGameActivity() {

    companion object {
        /**
         * Six entries, which matches the six cars, the six group slots and the bot fill-up to
         * index 5.
         */
        val CAR_IMAGES = listOf(
            R.drawable.course_img_race_car_1,
            R.drawable.course_img_race_car_2,
            R.drawable.course_img_race_car_3,
            R.drawable.course_img_race_car_4,
            R.drawable.course_img_race_car_5,
            R.drawable.course_img_race_car_6,
        )
        /**
         * Values are already converted from dp by ViewUtils.dp, so they can be passed straight to
         * ConstraintSet.connect as margins.
         */
        val sideMargin = ViewUtils.dp(248f)
        val bottomMargin = ViewUtils.dp(90f)
        val topMargin = ViewUtils.dp(10f)
    }

    /**
     * Filled once in onCreate; an index in this list is also the index into group data and into
     * the children of layout_bottom_group.
     */
    val racers = mutableListOf<CarView>()
    @JvmField var raceDurationMs = 10000L
    lateinit var constraintSet: ConstraintSet
    val audioPlayer: PlayerControls by lazy(LazyThreadSafetyMode.NONE) { get() }
    val viewModel: GroupViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel() }
    /**
     * Bots pick one entry at random each tick. At level ordinal 0, 65 is 1 entry in 10 and the
     * slowest is 10; at other levels 65 is 2 in 10 and the slowest is 30.
     */
    val speedTable: List<Double> by lazy {
        if (viewModel.repository.difficultyLevel.ordinal == 0) {
            listOf(65.0, 50.0, 50.0, 50.0, 40.0, 40.0, 30.0, 30.0, 20.0, 10.0)
        } else {
            listOf(65.0, 65.0, 50.0, 50.0, 50.0, 40.0, 40.0, 40.0, 30.0, 30.0)
        }
    }
    /**
     * The lazy body calls launch with the default start, so the first read of timerJob already
     * starts the loop; a later start() call on it has no further effect. Each pass gives every bot
     * a new speed and then waits raceDurationMs.
     */
    private val timerJob: Job by lazy {
        lifecycleScope.launch {
            // drive the bot cars
            while (isActive) {
                racers.filter { it.bot }.forEach { it.setSpeed(speedTable.random()) }
                delay(raceDurationMs)
            }
        }
    }
    private val groupDialog: RaceGroupDialog by lazy {
        RaceGroupDialog(6, EnableRaceAction(AgeFieldsHost(this)))
    }

    /**
     * Totals of the speeds each non-bot car received, keyed by the label text under that car, so
     * two labels with the same text share one total.
     */
    private val groupScores = HashMap<String, Double>(6)

    /**
     * Index 3 is the one car that onCreate leaves as non-bot in single-user mode, so the player's
     * progress drives that car.
     */
    override val progressListener: (Double) -> Unit = {
        racers[3].setSpeed(it)
    }

    /**
     * The game waits for onGameReady in onCreate, which calls startGame or shows the group dialog.
     */
    override fun isAutoStart(): Boolean = false

    override fun onTrainingStarted() {
        super.onTrainingStarted()
        audioPlayer.load(
            Uri.parse("https://media.example/ToB/audio/training_race_bg_music.mp3"),
            true,
            true,
            true
        )
        lifecycleScope.launch {
            animateCountdownIcon(findViewById<AppCompatImageView>(R.id.img_countdown_go))
        }
        findViewById<RaceGameSurfaceView>(R.id.surfaceview_background).onGameStarted()
        // Each car gets its own updater built from its list index.
        racers.forEachIndexed { index, carView ->
            carView.speedChangeListener = CarSpeedUpdater(carView, index, this)
        }

        /**
         * 进入游戏的几种情况
         * 1. 未分组, 直接进入游戏
         * 2. 已分组, 小组学生数量<6, 不足的车辆由后台模拟
         * 3. 已分组, 接收小组学生专注度
         */
        val groupMemberAvgLiveData = when {
            !viewModel.isReady -> {
                timerJob.start()
                null
            }
            else -> {
                // Example: with 4 students, racers 4 and 5 become bots and the timer drives them,
                // while the group data drives the rest.
                val studentList = viewModel.students.value!!
                if (studentList.size < 6) {
                    for (i in studentList.size until 6) {
                        racers[i].setIsBot(true)
                    }
                    timerJob.start()
                }
                // If there is no user cache or no selectedIndexes, the result is null and no
                // observer is added, so only bots move.
                DataStore.userCache?.selectedIndexes?.let {
                    Transformations.map(it, GroupAverageFunction<List<Int>, List<Double?>>())
                }
            }
        }
        groupMemberAvgLiveData?.observe(
            this@RaceGameActivity,
            Observer { data ->
                if (!isTrainingStarted()) {
                    // Updates that arrive before start or after the end are dropped, so neither
                    // speeds nor scores change then.
                    return@Observer
                }
                // The fastest non-null value sets both background speed and music volume; for
                // example, 65 gives 0.65. If every value is null, both stay as they were.
                data.filterNotNull().maxOrNull()?.let { maxCar ->
                    val volume = maxCar / 100.0
                    findViewById<RaceGameSurfaceView>(R.id.surfaceview_background).speed = (
                        volume.toFloat()
                    )
                    audioPlayer.setVolume(volume.toFloat())
                }
                data.forEachIndexed { index, speed ->
                    racers[index].setSpeed(speed ?: 0.0)

                    // Bots get a speed but no score. The label child is found at the same index as
                    // the car.
                    if (!racers[index].bot) {
                        val name = (findViewById<ConstraintLayout>(R.id.layout_bottom_group)
                            .children.elementAt(racers.indexOf(racers[index])) as TextView)
                            .text.toString()
                        groupScores[name] = (groupScores[name] ?: 0.0) + (speed ?: 0.0)
                    }
                }
            }
        )
    }

    override fun onTrainingEnded() {
        // From here on the bot loop waits 1600 ms per pass, which is the same wait used before the
        // result is set below.
        raceDurationMs = 1600L
        timerJob.cancel()
        audioPlayer.stop()
        racers.forEach {
            it.animator?.cancel()
            // Every car, bot or not, is sent a speed of 100 through its updater.
            it.speedChangeListener?.invoke(100)
        }
        findViewById<RaceGameSurfaceView>(R.id.surfaceview_background).isFinished = true
        // The base onTrainingEnded runs only after the 1600 ms wait, so the finish can play out on
        // screen first.
        lifecycleScope.launch {
            delay(1600L)
            setResult(RESULT_OK)
            super@RaceGameActivity.onTrainingEnded()
        }
    }

    override fun clearCourseState() {
        // The leaderboard is shown only in group mode; single-user runs go to the base behaviour.
        if (viewModel.isReady) {
            LeaderboardDialog(this)
                .apply {
                    // take the first 3 groups after sorting
                    val sortedGroup =
                        groupScores.toList()
                            .sortedWith(PairSecondComparator())
                            .take(3)
                    // With fewer than three scored names, only the first ranks are filled; with
                    // none, no rank is set.
                    sortedGroup.forEachIndexed { index, scoreItem ->
                        when (index) {
                            0 -> setFirstRank(scoreItem.first)
                            1 -> setSecondRank(scoreItem.first)
                            2 -> setThirdRank(scoreItem.first)
                        }
                    }
                    // The dialog's next action takes over the finishing step in place of the base
                    // clearCourseState.
                    setNextAction(FinishRaceAction(this@RaceGameActivity))
                }
                .show()
        } else {
            super.clearCourseState()
        }
    }

    override fun onTrainingPaused() {
        super.onTrainingPaused()
        audioPlayer.pause()
        findViewById<RaceGameSurfaceView>(R.id.surfaceview_background).onGamePaused()
        racers.forEach {
            it.animator?.pause()
        }
    }

    override fun onTrainingResumed() {
        super.onTrainingResumed()
        audioPlayer.resume()
        findViewById<RaceGameSurfaceView>(R.id.surfaceview_background).onGameResumed()
        racers.forEach {
            it.animator?.resume()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is set before super.onCreate, so the views this method looks up are already
        // there.
        setContentView(R.layout.course_activity_race_game)
        super.onCreate(savedInstanceState)
        hideNavigationBar()
        hideNorvoTor()
        if (viewModel.isReady) {
            findViewById<ConstraintLayout>(R.id.layout_bottom_group).isVisible = true
        }
        // Shuffling changes only which image each slot gets; slot 3 is still the player's car.
        CAR_IMAGES.shuffled().forEachIndexed { index, carImage ->
            val carView = CarView(
                this, null, 0,
                carImage,
                // single user: every car except index 3 is a bot
                if (viewModel.isReady) false else index != 3, 4
            ).apply {
                // Each car needs its own generated id, because ConstraintSet refers to views by
                // id.
                id = View.generateViewId()
            }
            findViewById<ConstraintLayout>(R.id.layout_race).addView(carView)
            racers.add(carView)
        }
        constraintSet = ConstraintSet().apply {
            clone(findViewById<ConstraintLayout>(R.id.layout_race))
            // Each car is tied to its neighbours on both sides, the outer cars also to the parent
            // with sideMargin, and all cars stretch between top and bottom margins.
            racers.forEachIndexed { index, carView ->
                // bounds and margins
                if (index == 0) {
                    // left border
                    connect(
                        carView.id, ConstraintSet.START,
                        ConstraintSet.PARENT_ID, ConstraintSet.START,
                        sideMargin
                    )
                    if (racers.size > 1) {
                        connect(carView.id, ConstraintSet.END, racers[index + 1].id, ConstraintSet.START)
                    }
                } else if (index == racers.size - 1) {
                    // right border
                    connect(carView.id, ConstraintSet.START, racers[index - 1].id, ConstraintSet.END)
                    connect(
                        carView.id, ConstraintSet.END,
                        ConstraintSet.PARENT_ID, ConstraintSet.END,
                        sideMargin
                    )
                } else {
                    connect(carView.id, ConstraintSet.END, racers[index + 1].id, ConstraintSet.START)
                    connect(carView.id, ConstraintSet.START, racers[index - 1].id, ConstraintSet.END)
                }
                connect(
                    carView.id, ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,
                    bottomMargin
                )
                connect(
                    carView.id, ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID, ConstraintSet.TOP,
                    topMargin
                )
                // weight
                getConstraint(carView.id).layout.verticalWeight = 1f
            }
        }
        // The chain spreads the cars with the first and last at the edges; the zero weights keep
        // any car from taking extra width.
        constraintSet.createHorizontalChain(
            ConstraintSet.PARENT_ID, ConstraintSet.LEFT,
            ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
            racers.map { it.id }.toIntArray(),
            FloatArray(racers.size) { 0f },
            ConstraintSet.CHAIN_SPREAD_INSIDE
        )
        constraintSet.applyTo(findViewById<ConstraintLayout>(R.id.layout_race))
        // Runs when the background reports it is ready. Group mode needs the group dialog first;
        // single-user mode starts at once.
        findViewById<RaceGameSurfaceView>(R.id.surfaceview_background).onGameReady = {
            if (viewModel.isReady) {
                groupDialog.show(supportFragmentManager, "group_dialog")
            } else {
                startGame(true)
            }
        }
        findViewById<RaceGameSurfaceView>(R.id.surfaceview_background).setLevel(viewModel.repository.difficultyLevel)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released after the base teardown has run.
        audioPlayer.release()
    }
}
