/*
 * Runs a score-driven gold-digging game screen where each incoming score (0–100 in practice,
 * judging by the thresholds) drives the animation speeds, the underground-gold progress, the
 * attention readout and the tip sounds. Scores reach the screen through progressListener, which
 * also starts the big excavator the first time a score reaches 75. updateLevel maps a score to one
 * of five bands that set tool_view's speed, and it plays switch_mask when the band changes.
 * Listeners attached in onCreate share currentLevelIndex and this activity's public fields.
 * onTrainingEnded delays the base-class ending until the car has driven off screen.
 */
package tech.velvivan.jalrivia.course.game.lanriria

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.lifecycle.lifecycleScope
import app.base.ViewUtils
import app.course.mapping.CourseMapperKt.bindWithSoundHelper as bindSoundHelpers
import app.lanriria.ui.BigExcavatorRepeatListener
import app.lanriria.ui.CarInAnimCoroutine
import app.lanriria.ui.ClockSlideRunnable
import app.lanriria.ui.LanriRiaSoundManager
import app.lanriria.ui.LanriRiaViewModel
import app.lanriria.ui.ExcavatorStartListener
import app.lanriria.ui.LevelSwitchListener
import app.lanriria.ui.ProgressSlideRunnable
import app.lanriria.ui.SwitchMaskAnimListener
import app.lanriria.ui.SwitchMaskPositioner
import sound.tip.TipSoundPlayer
import app.course.training.BaseGameActivity
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.facade.annotation.Route
import kotlinx.android.synthetic.main.course_activity_dig_gold_game.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.jvm.internal.Ref
import kotlin.math.min
import tech.velvivan.jalrivia.full.R

@Route(path = "/course/dig_gold_game")
class LanriRiaGameActivity : BaseGameActivity() {

    companion object {
        const val START_INDEX = 0
    }

    val gameModel: LanriRiaSoundManager by inject()
    val soundPlayer: TipSoundPlayer by inject()
    private val state: LanriRiaViewModel by viewModel()

    /**
     * Indexed by difficultyLevel.level - 1, so a difficulty level must lie in 1..7;
     * levelAnimations below uses the same index.
     */
    private val levelBackgrounds = listOf(
        R.drawable.course_lanriria_bg_dig_gold_level1,
        R.drawable.course_lanriria_bg_dig_gold_level2,
        R.drawable.course_lanriria_bg_dig_gold_level3,
        R.drawable.course_lanriria_bg_dig_gold_level4,
        R.drawable.course_lanriria_bg_dig_gold_level5,
        R.drawable.course_lanriria_bg_dig_gold_level6,
        R.drawable.course_lanriria_bg_dig_gold_level7
    )

    private val levelAnimations = listOf(
        R.raw.course_lanriria_gold_underground_level1,
        R.raw.course_lanriria_gold_underground_level2,
        R.raw.course_lanriria_gold_underground_level3,
        R.raw.course_lanriria_gold_underground_level4,
        R.raw.course_lanriria_gold_underground_level5,
        R.raw.course_lanriria_gold_underground_level6,
        R.raw.course_lanriria_gold_underground_level7
    )

    override val rewardListener = { timeSeconds: Int ->
        tv_time.text = ViewUtils.formatTime(timeSeconds)
    }

    /**
     * Stores the score in lastProgress so that onTrainingStarted can set the level from the latest
     * value before the training begins.
     */
    override val progressListener: (Double) -> Unit = { score ->
        lastProgress = score
        if (!isExcavatorStarted) {
            // Reaching 75 starts the excavator once; from then on, only turbo mode changes its
            // speed, for example to 0.2 + 0.9 = 1.1 at a score of 90.
            if (score >= 75) {
                isExcavatorStarted = true
                big_excavator.setFrame(START_INDEX)
                big_excavator.repeatCount = LottieDrawable.INFINITE
                big_excavator.repeatMode = LottieDrawable.RESTART
                big_excavator.playAnimation()
                gameModel.run {
                    soundMap["BIG_EXCAVATOR_IN"]?.let { play(it, false) }
                }
            }
        } else {
            if (isTurboEnable) {
                // Gear speed rises linearly from 0.5 at a score of 0 to 5.0 at 100, and the heap
                // speed is capped at a score of 70: a score of 35 gives 0.5 * 0.006 = 0.003.
                big_excavator.speed = 0.2f + (score / 100).toFloat()
            }
        }
        gold_underground.progress = (score / 100).toFloat()
        gear.speed = (0.5 + (score / 100) * 4.5).toFloat()
        gold_heap_first.speed = min(1f, (score / 70).toFloat()) * 0.006f
        if (isTurboEnable) {
            // Outside turbo mode the second heap keeps the speed it was given in onCreate.
            gold_heap_second.speed = gold_heap_first.speed
        }
        tv_attention_value.text = ViewUtils.formatFocusValue(score)
        attention_progress.setAttention(score)
        soundPlayer.updateTipForScore(score)
    }

    override fun isTimeRemainingVisible() = false

    var isExcavatorStarted = false
    val usesImmersiveLayout = true

    @JvmField var isActive: Boolean = true
    var isTurboEnable: Boolean = false
    @JvmField var level: Int = 0
    var lastLevel: Int = -1
    @JvmField var lastProgress: Double = 0.0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.course_activity_dig_gold_game)

        hideNavigationBar()
        hideNorvoTor()
        // The difficulty level picks both the underground animation and, below, the matching
        // background.
        gold_underground.setAnimation(levelAnimations[state.repository.difficultyLevel.level - 1])

        bindSoundHelpers(this, this, gameModel, soundPlayer)

        iv_bg.setImageResource(levelBackgrounds[state.repository.difficultyLevel.level - 1])

        progress_container.post(ProgressSlideRunnable(this))
        clock.post(ClockSlideRunnable(this))

        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(Dispatchers.Main, block = CarInAnimCoroutine(this@LanriRiaGameActivity, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)

        // Both heaps start playing at a near-zero speed, so the later speed changes in
        // progressListener act on an animation that is already running.
        gold_heap_first.speed = 0.0000001f
        gold_heap_first.playAnimation()
        gold_heap_second.speed = gold_heap_first.speed
        gold_heap_second.playAnimation()
        tool_view.addAnimatorListener(ExcavatorStartListener(this))
        tool_view.addAnimatorUpdateListener(IndexedListener(START_INDEX, this))

        // This one IntRef is handed to both switch_mask listeners, so they read and update the
        // same level index.
        val currentLevelIndex = Ref.IntRef()
        currentLevelIndex.element = START_INDEX
        switch_mask.addAnimatorUpdateListener(LevelSwitchListener(this, currentLevelIndex))
        switch_mask.addAnimatorListener(SwitchMaskAnimListener(this, currentLevelIndex))
        big_excavator.addAnimatorListener(BigExcavatorRepeatListener(this))
        big_excavator.addAnimatorUpdateListener(IndexedListener(1, this))
        car.post(SwitchMaskPositioner(this@LanriRiaGameActivity))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each sound pool is released here, so no sound can be played after the activity is
        // destroyed.
        gameModel.soundPool.release()
        soundPlayer.soundPool.release()
    }

    /**
     * Always true, because usesImmersiveLayout is a constant true.
     */
    fun shouldShowPauseDialog(): Boolean = usesImmersiveLayout

    override fun onTrainingEnded() {
        tool_view.pauseAnimation()
        tool_view.setFrame(START_INDEX)
        if (isExcavatorStarted) {
            // The excavator is only moved to a frame if it was ever started; otherwise it stays at
            // rest.
            big_excavator.setFrame(230)
            big_excavator.pauseAnimation()
        }
        gear.pauseAnimation()
        lifecycleScope.launch() {
            delay(100)
            // Drive the car off the right edge, then finish the training
            ObjectAnimator.ofFloat(car, View.TRANSLATION_X, 0f, (car.left + car.width) * 1.0f).run {
                repeatCount = 0
                duration = 2000
                interpolator = LinearInterpolator()

                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animator: Animator) {
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        // The base-class ending runs only once the car animation has finished.
                        super@LanriRiaGameActivity.onTrainingEnded()
                    }

                    override fun onAnimationCancel(animator: Animator) {
                    }

                    override fun onAnimationStart(animator: Animator) {
                    }
                })
                start()
            }
        }
    }

    override fun onTrainingPaused() {
        super.onTrainingPaused()
        tool_view.pauseAnimation()
        big_excavator.pauseAnimation()
    }

    override fun onTrainingResumed() {
        super.onTrainingResumed()
        tool_view.resumeAnimation()
        // The excavator is resumed only if the score has already started it, so a pause before 75
        // does not start it early.
        if (isExcavatorStarted) big_excavator.resumeAnimation()
    }

    override fun onTrainingStarted() {
        super.onTrainingStarted()
        updateLevel(lastProgress)
    }

    /**
     * Scores fall into 15-point bands for levels 1–4, and everything above 60 is level 5, spread
     * over 40 points; progress is the position within the band, from 0 to 1.
     */
    fun updateLevel(score: Double) {
        lastLevel = level
        var from = 1.0f / 3
        var to = 1.0f
        val progress: Float
        when {
            score <= 15 -> {
                level = 1
                progress = (score / 15).toFloat()
            }
            score <= 30 -> {
                level = 2
                progress = ((score - 15) / 15).toFloat()
                from = 2.0f / 3
                to = 2.0f
            }
            score <= 45 -> {
                level = 3
                progress = ((score - 30) / 15).toFloat()
            }
            score <= 60 -> {
                level = 4
                progress = ((score - 45) / 15).toFloat()
            }
            else -> {
                level = 5
                from = 5.0f / 8
                to = 5.0f
                progress = ((score - 60) / 40f).toFloat()
            }
        }
        val skip = 20
        val originalDuration = 40
        // The speed works out to 2 * (from + (to - from) * progress). A score of 7.5 is level 1
        // with progress 0.5, giving 2 * (1/3 + 2/3 * 0.5) = 1.33; a score of 100 gives 2 * 5 = 10.
        val speed = originalDuration / (skip / ((to - from) * progress + from))
        tool_view.speed = speed

        // The mask transition plays whenever the band changes, including the first call while
        // level still holds its initial 0; otherwise tool_view is replayed at its new speed, but
        // only during training.
        if (lastLevel != level) {
            switch_mask.visibility = View.VISIBLE
            switch_mask.playAnimation()
        } else if (isTrainingStarted()) {
            tool_view.playAnimation()
        }
    }
}
