/*
 * Runs a plant-tree attention training screen: a watering car stops at tree slots while each
 * tree's growth animation plays at a speed set by the live attention value. The base game class
 * feeds attention through progressListener and time through rewardListener, and the attention path
 * updates the thermometer, sun, car, current tree speed, view model and tip sound. onCreate builds
 * two horizontal background lists, then after a short delay starts the game, puts the car at slot
 * 0 and calls startNextPlant, which hands each tree actions that continue the chain. Pause, resume
 * and end hooks stop or restart the car, tree and flower animations, and moveCarTo scales the
 * car's duration by the distance left.
 */
package tech.velvivan.jalrivia.course.game.tree

import android.os.Bundle
import android.view.ViewPropertyAnimator
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.attention.state.AttentionViewModel
import app.attention.state.BubbleRewardAction
import app.attention.state.FlowerLayer
import app.attention.state.NextLevelAction
import app.attention.state.ResetStateRunnable
import app.attention.state.SunRiseSoundAction
import app.attention.state.TreeAnimationListener
import app.attention.state.TreeBubbleFactory
import app.attention.state.TreeGrownAction
import app.attention.state.TreeScrollAction
import app.attention.state.TreeSoundHelper
import app.attention.state.WateringCarScrollListener
import app.base.dpToPx
import app.base.formatTime
import app.base.playFrames
import app.base.screenHeight
import app.base.screenWidth
import app.course.mapping.CourseMapperKt
import app.course.training.BaseGameActivity
import app.recycler.ItemAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import kotlin.jvm.internal.Ref
import kotlin.math.roundToLong
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import sound.tip.TipSoundPlayer
import tech.velvivan.jalrivia.full.R
import unnamed.BackgroundImageSetter
import unnamed.NoOpTouchListener
import unnamed.PlantTreeWateringAction

@Route(path = "/course/plant_tree_game")
class PlantTreeGameActivity : BaseGameActivity() {
 
    val backgroundController by lazy {
        FlowerLayer(findViewById(R.id.tree_root), plantTreeViewModel.createSummary())
    }

    val treeController by lazy {
        TreeBubbleFactory(findViewById(R.id.tree_root), plantTreeViewModel.createSummary())
    }

    /**
     * When true, pausing and resuming move the car between startX and endX instead of restarting
     * the watering state.
     */
    var isReturning = false

    var startX = 0F

    var endX = 0F

    var carTargetY  = 0F

    var plantedCount = 0

    var carAnimator: ViewPropertyAnimator? = null
 
    /**
     * Always true, because enableAnimation is a constant true value.
     */
    val shouldShowPauseDialog: Boolean
        get() = enableAnimation
 
    override val progressListener: (Double) -> Unit
        get() = attentionUpdater
 
    override val rewardListener: (Int) -> Unit
        get() = timeTextUpdater

    /**
     * Centres the car on two thirds of the screen width, e.g. width 1080 and car width 200 give
     * 720 - 100 = 620. The car width is read on first access, so reading this before layout would
     * use a width of 0.
     */
    val carTargetX by lazy {
        screenWidth() * 2 / 3f - findViewById<WateringCarView>(R.id.watering_car).width / 2f
    }

    val eightyDp by lazy {
        dpToPx(80f)
    }

    private val plantTreeViewModel by viewModel<AttentionViewModel>()
 
    val sessionRepository by inject<TreeSoundHelper>()
 
    private val soundPlayer by inject<TipSoundPlayer>()
 
    override fun needsCountdown(): Boolean = skipLoading
 
    private val skipLoading = !isNorvoTorEnabled()
 
    override fun isTimeRemainingVisible(): Boolean = false  
    private val enableAnimation = true

    private val timeTextUpdater = { newTime: Int ->
        findViewById<TextView>(R.id.tv_time).text = formatTime(newTime)
    }
 
    private val attentionUpdater = { attention: Double ->
        findViewById<AttentionThermometerView>(R.id.view_attention_thermometer).setAttention(attention.toFloat())

        findViewById<SunView>(R.id.sun).setProgress(attention.toFloat(), SunRiseSoundAction(this))

        findViewById<WateringCarView>(R.id.watering_car).updateAttention(attention.toFloat())

        treeController.run {
            // Only the tree currently growing has its speed changed; a zero attention value gives
            // speed 0 and freezes its growth.
            lastAnimationView?.run {
                val gameLevel = gameLevel
                setSpeed(
                    if (attention.toFloat() != 0f) {
                        // Points left for one level once the other levels' full time is taken off,
                        // e.g. maxScore 300, levelOffset 3 and totalSeconds 60 give (300 - 2 * 60)
                        // / 3 = 60, so the speed is 0.6 * duration / 60.
                        val levelScore = (gameLevel.maxScore - (gameLevel.levelOffset - 1) * gameLevel.totalSeconds) * 1f / gameLevel.levelOffset
                        0.6f * duration / levelScore
                    } else {
                        0f
                    }
                )
            }
        }
 
        plantTreeViewModel.attentionLiveData.value = attention

        soundPlayer.updateTipForScore(attention)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.course_activity_plant_tree_game)
        hideNavigationBar()
        hideNorvoTor()

        findViewById<RecyclerView>(R.id.bg_tree).run {
            layoutManager = LinearLayoutManager(this@PlantTreeGameActivity, RecyclerView.HORIZONTAL, false)
            adapter = ItemAdapter<Int>(R.layout.course_horizontal_scroll_item, null, BackgroundImageSetter.TREE_BACKGROUND, 2).apply {
                // The ground and sky lists both take their images from a fresh summary built by
                // the view model.
                submitList(plantTreeViewModel.createSummary().`groundDrawables$delegate`.value as List<Int>)
            }
        }
        findViewById<RecyclerView>(R.id.bg_sky).run {
            layoutManager = LinearLayoutManager(this@PlantTreeGameActivity, RecyclerView.HORIZONTAL, false)
            adapter = ItemAdapter<Int>(R.layout.course_sky_item, null, BackgroundImageSetter.SKY_BACKGROUND, 2).apply {
                submitList(plantTreeViewModel.createSummary().`skyDrawables$delegate`.value as List<Int>)
            }
        }

        findViewById<RecyclerView>(R.id.bg_tree).setOnTouchListener(NoOpTouchListener.FIRST)

        findViewById<RecyclerView>(R.id.bg_sky).setOnTouchListener(NoOpTouchListener.SECOND)
 
        findViewById<WateringCarView>(R.id.watering_car).run {
            // Code 0 gives the car's enter sound and code 1 its exit sound.
            playWateringEnterSound = PlantTreeWateringAction(0, this@PlantTreeGameActivity) as () -> Unit
            playWateringExitSound = PlantTreeWateringAction(1, this@PlantTreeGameActivity) as () -> Unit
        }
 

        // The coroutine is tied to the activity lifecycle, so the 300 ms wait and the first
        // planting are dropped if the activity is destroyed first.
        lifecycleScope.launch {
            delay(300)
            startGame()

            //第一次开始动画
            findViewById<WateringCarView>(R.id.watering_car).run {
                x = computeCarX(0)
                y = computeCarY(0)
            }
            startNextPlant()
        }

        //跟随植树点位置
        findViewById<WateringCarView>(R.id.watering_car).doOnPreDraw {
            it.x = computeCarX(0)
            it.y = computeCarY(0)
        }
 
        CourseMapperKt.bindWithSoundHelper(this, this, soundPlayer, sessionRepository)
 
        backgroundController.flowerViews
    }
 
    override fun onDestroy() {
        super.onDestroy()
        // Both sound pools are released last, after which neither helper can play sounds.
        sessionRepository.soundPool.release()
        soundPlayer.soundPool.release()
    }
 
    override fun onTrainingEnded() {
        stopAnimations()
        // super.onTrainingEnded runs before this body, because the coroutine waits 16 ms first.
        // The loop runs at most once: it stops if the car is not returning, or else sends it
        // off-screen to twice the screen width.
        lifecycleScope.launch {
            while (true) {
                delay(16)
                if (!isReturning) break
                // stopAnimations has already cancelled the old car animator, so this move replaces
                // it, and its 4000 ms is scaled by the distance left.
                moveCarTo(
                    startX = findViewById<WateringCarView>(R.id.watering_car).x,
                    endX = screenWidth() * 2f,
                    duration = 4000L
                )
                return@launch
            }
        }
        super.onTrainingEnded()
    }
 
    override fun onTrainingPaused() {
        super.onTrainingPaused()
        stopAnimations()
    }
 
    override fun onTrainingResumed() {
        super.onTrainingResumed()
        resumeAnimations()
    }
 
    override fun onTrainingStarted() {
        super.onTrainingStarted()
        resumeAnimations()
    }
 
    private fun stopAnimations() {
        findViewById<WateringCarView>(R.id.watering_car).resetToIdle()
        treeController.lastAnimationView?.pauseAnimation()
        backgroundController.flowerView?.pauseAnimation()

        carAnimator?.cancel()
        // Clearing the reference keeps a later cancel from hitting an animator that has already
        // been stopped.
        carAnimator = null
    }

    private fun resumeAnimations() {
        // A returning car picks up its move from its current x, so moveCarTo only takes the time
        // for the distance that is left.
        if (!isReturning) {
            if (!findViewById<WateringCarView>(R.id.watering_car).isWatering) {
                findViewById<WateringCarView>(R.id.watering_car).run {
                    isWatering = true
                    dispatchState()
                }
            }

            treeController.lastAnimationView?.resumeAnimation()
        } else {
            moveCarTo(startX, endX)
        }

        backgroundController.flowerView?.resumeAnimation()
    }

    fun computeCarY(index: Int): Float {
        return treeController.run {
            // Even slot indices use the first ratio and odd ones the second, so the car moves up
            // and down from slot to slot; the ratio scales the height left over once the car's own
            // height is taken off.
            TreeBubbleFactory.BOTTOM_RATIOS[index % 2] *
                    (screenHeight() - findViewById<WateringCarView>(R.id.watering_car).height)
        }
    }

    fun computeCarX(index: Int): Float {
        return (treeController.run {
            // The slot's x is shifted by the controller's negativeOffset, so the car follows the
            // tree even when the trees are offset.
            bubbleViews[index].x
        } + treeController.negativeOffset.value)
    }

    companion object {

        const val MAX_PLANT_SLOTS = 0
 
        fun PlantTreeGameActivity.startNextPlant() {

            // indexOf gives -1 if lastAnimationView is not in bubbleViews, so the next index is 0
            // in that case as well.
            val startIndex = if (treeController.lastAnimationView == null) {
                0
            } else {
                // 植树管理播放下一只
                treeController.run {
                    bubbleViews.indexOf(lastAnimationView) + 1
                }
            }

            if (!findViewById<WateringCarView>(R.id.watering_car).isWatering) {
                findViewById<WateringCarView>(R.id.watering_car).run {
                    isWatering = true
                    dispatchState()
                }
            }
            treeController.run {
                val onStartReward = BubbleRewardAction(this@startNextPlant, startIndex)
                val onStartFlower = TreeScrollAction(this@startNextPlant)
                val onGrownUp = NextLevelAction(this@startNextPlant, startIndex)

                // keep at most eight trees: drop the one planted eight steps ago
                if (startIndex >= 8) {
                    // Only the view is removed from the layout; it stays in bubbleViews, so the
                    // indices of later trees stay the same, e.g. planting index 10 removes index
                    // 2.
                    val oldestIndex = startIndex - 8
                    bubbleViews[oldestIndex].pauseAnimation()
                    rootLayout.removeView(bubbleViews[oldestIndex])
                }
                lastAnimationView = bubbleViews[startIndex]
                currentIndex = startIndex

                // New flags are made for each planting, so flags set by an earlier tree do not
                // carry over to this one.
                val rewardStarted = Ref.BooleanRef()
                rewardStarted.element = false
                val flowerStarted = Ref.BooleanRef()
                flowerStarted.element = false
                val grownUp = Ref.BooleanRef()
                grownUp.element = false

                bubbleViews[startIndex].addAnimatorUpdateListener(
                    TreeAnimationListener(rewardStarted, onStartReward, startIndex, flowerStarted, onStartFlower, grownUp)
                )
                // The growth plays between the first two growFrames values, and TreeGrownAction
                // gets onGrownUp to move on from this slot.
                bubbleViews[startIndex].playFrames(
                    growFrames[0],
                    growFrames[1],
                    TreeGrownAction(this, startIndex, onGrownUp)
                )
            }
        }
 
        fun PlantTreeGameActivity.moveCarTo(startX: Float, endX: Float, duration: Long = 800L) {
            // Scales the full duration by the share of the distance left, e.g. startX 0, endX
            // 1000, car at 400 and duration 800 give 600 / 1000 * 800 = 480 ms.
            val moveDuration = ((endX - findViewById<WateringCarView>(R.id.watering_car).x)
                / (endX - startX) * duration).roundToLong()

            // Keeping the animator lets stopAnimations cancel the move; the y target comes from
            // carTargetY, not from the slot.
            carAnimator = findViewById<WateringCarView>(R.id.watering_car).animate()
                .x(endX)
                .y(carTargetY)
                .apply {
                    setDuration(moveDuration)
                    // A linear speed keeps a resumed move at the same pace as the part already
                    // covered.
                    interpolator = LinearInterpolator()
                    setUpdateListener(
                        WateringCarScrollListener(this@moveCarTo, moveDuration)
                    )
                    // The end action and the update listener both get the scaled duration rather
                    // than the full one.
                    withEndAction(ResetStateRunnable(this@moveCarTo, moveDuration))
                    start()
                }
        }
    }
}
