/*
 * Runs a racing-style training screen in which each score update sets the player car's level, its
 * height on the track, a speed dashboard and the view model's speed values. The view model's
 * car-offset LiveData drives everything that moves with distance: the endlessly repeating
 * background, coin pickups, bot car positions and the progress bar. When the coins LiveData emits,
 * coin views are created and queued in pendingCoins with the distance at which they should be
 * collected. The offset observer removes that entry once the car reaches that distance. onCreate
 * builds per-level bot car shift points and hands them, with shared Ref counters, to a second
 * offset observer. Ending the training waits 1.6 seconds for the exit animations before reporting
 * RESULT_OK.
 */
package tech.velvivan.jalrivia.course.game.newrace

import android.animation.ObjectAnimator
import android.app.Activity
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.core.view.OneShotPreDrawListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.audio.PlayerControls
import app.core.base.designToPx
import app.core.base.dip
import app.core.base.dipF
import app.core.base.load
import app.base.screenWidth
import app.course.mapping.CourseMapperKt.bindWithSoundHelper as bindSoundHelpers
import app.course.newrace.car.BotCarPositioner
import app.course.newrace.car.Edge as BotCarShift
import app.course.newrace.car.BotCarUpdateObserver as BotCarShiftObserver
import app.course.newrace.car.CarLevel
import app.course.newrace.car.CoinFlyAnimatorListener
import app.course.newrace.car.CoinRemover as CoinFlyEndAction
import app.course.newrace.car.NewRaceCarViewModel
import app.course.newrace.car.RaceConstants
import app.course.newrace.car.RaceSoundEffects
import app.course.newrace.car.RaceStateObserver
import app.course.newrace.car.RacingCarOffsetTask
import app.course.newrace.car.initialAnimationJob
import sound.tip.TipSoundPlayer
import app.course.training.BaseGameActivity
import app.course.training.TrainingTask
import app.recycler.ItemAdapter
import app.recycler.ItemViewHolder
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import kotlinx.android.synthetic.main.course_activity_new_race_game.*
import kotlinx.android.synthetic.main.course_vertical_scroll_item.view.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import tech.velvivan.jalrivia.full.R
import java.util.LinkedList
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

/**
 * Registered with ARouter under this path, so the screen is opened by route string rather than by
 * class reference.
 */
@Route(path = "/course/new_race_game")
class NewRaceGameActivity : BaseGameActivity() {

    companion object {
        /**
         * Serves both as the lower bound for coin counts and as a constraint target, where 0
         * equals ConstraintLayout's PARENT_ID.
         */
        const val ZERO_INDEX = 0
    }

    // 主车的基准 y 坐标
    var trackOffset = 0f
    /**
     * FIFO of (trigger distance, coin views), appended by the coins observer and consumed by the
     * offset observer; only the head is ever checked, so a later batch waits until the one before
     * it is collected.
     */
    val pendingCoins by lazy {
        LinkedList<Pair<Float, List<View>/* coins */>>()
    }
    val audioPlayer by inject<PlayerControls>()
    /**
     * Resolved eagerly through Koin when the activity is constructed, unlike the lazily injected
     * players next to it.
     */
    val soundManager: RaceSoundEffects = get()
    val attentionTracker by inject<TipSoundPlayer>()
    val raceViewModel by viewModel<NewRaceCarViewModel>()
    /**
     * Computed once at construction; needsCountdown reports it unchanged.
     */
    val isSensorMissing = !isNorvoTorEnabled()
    /**
     * Starts at ONE, so scores below 35 never trigger the lift animation.
     */
    var carLevel = CarLevel.ONE

    /**
     * Maps score to a level by thresholds; for example, 50 gives THREE and 80 gives SEVEN, because
     * the check is strictly below 80. Only a level change moves the car, setting y to trackOffset
     * minus level times laneWidth, so higher levels sit further up the screen.
     */
    val speedListener: (Double) -> Unit = { score ->
        val nextCarLevel = when {
            score < 35 -> CarLevel.ONE
            score < 45 -> CarLevel.TWO
            score < 55 -> CarLevel.THREE
            score < 65 -> CarLevel.FOUR
            score < 75 -> CarLevel.FIVE
            score < 80 -> CarLevel.SIX
            else -> CarLevel.SEVEN
        }
        if (carLevel != nextCarLevel) {
            carLevel = nextCarLevel
            raceViewModel.carStage = carLevel
            // The one-second move uses the level that was just stored. Each level step raises the
            // car by one laneWidth.
            racing_car.animate().y(
                (trackOffset - carLevel.level * RaceConstants.laneWidth)
            ).setDuration(1000L).start()
        }

        racing_car
            .setCarLevel(carLevel)
        val dashboard = speed_dashboard
        ObjectAnimator.ofFloat(dashboard, "attention", dashboard.attention, score.toFloat())
            .setDuration(500).start()
        raceViewModel.remainingTime = score
        raceViewModel.baseX = raceViewModel.carLevel.calculateDuration(score)

        attentionTracker.updateTipForScore(score)
    }
    /**
     * Returns the same lambda instance on every read, so the base class always feeds scores into
     * speedListener.
     */
    override val progressListener: (Double) -> Unit
        get() = speedListener

    /**
     * A countdown is requested only when isSensorMissing is true.
     */
    override fun needsCountdown() = isSensorMissing

    /**
     * The isAnimating flag is cleared together with the pause so that the matching resume restarts
     * the main car exactly once. The bot cars are paused without a check.
     */
    override fun onTrainingPaused() {
        super.onTrainingPaused()
        audioPlayer.pause()
        if (racing_car.isAnimating) {
            racing_car.isAnimating = false
            racing_car.pauseAnimation()
        }
        left_bot_car.pauseAnimation()
        right_bot_car.pauseAnimation()
    }

    /**
     * Mirrors onTrainingPaused. The flag check keeps a car that is already running from being
     * resumed a second time.
     */
    override fun onTrainingResumed() {
        super.onTrainingResumed()
        audioPlayer.resume()

        // 启动左右暗车和主车的动画
        if (!racing_car.isAnimating) {
            racing_car.isAnimating = true
            racing_car.resumeAnimation()
        }
        left_bot_car.resumeAnimation()
        right_bot_car.resumeAnimation()
    }

    /**
     * Fades in the dashboard, starts the car animations and loads looping background music that
     * plays as soon as it is ready. The coin and offset observers are registered here, so they act
     * only once training has begun.
     */
    override fun onTrainingStarted() {
        super.onTrainingStarted()
        speed_dashboard.animate().alpha(1f).start()
        // 启动左右暗车和主车的动画
        if (!racing_car.isAnimating) {
            racing_car.isAnimating = true
            racing_car.resumeAnimation()
        }
        left_bot_car.resumeAnimation()
        right_bot_car.resumeAnimation()

        audioPlayer.load(
            "https://media.example/ToB/audio/training_concentrate_bg_music.mp3"
                .toUri(),
            isBackground = true,
            playWhenReady = true,
        )
        // A count of zero or less adds nothing. A positive count creates that many coin views in
        // container_coin and enqueues them as one batch.
        raceViewModel.coins.observe(this) { coinCount ->
            if (coinCount > ZERO_INDEX) {
                // 生成金币，并用 Flow 横向排列
                val flow = Flow(this)

                // The range 0 until coinCount yields exactly coinCount views; for example, 3 gives
                // three coins, each with a fresh id that the Flow can reference.
                val coinImages = (ZERO_INDEX until coinCount).map {
                    ImageView(this).apply {
                        id = View.generateViewId()
                        layoutParams = ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.WRAP_CONTENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        )
                        setImageResource(R.drawable.course_ic_focus_coin)
                        container_coin.addView(this)
                    }.also {
                        // Posted so RacingCarOffsetTask runs after the view has been attached and
                        // laid out.
                        it.post(RacingCarOffsetTask(it, this, coinCount))
                    }
                }

                // The trigger distance is the car's current y plus the distance travelled so far,
                // which fixes where on the track this batch is collected.
                pendingCoins.add(racing_car.y + raceViewModel.carOffset.mainCarDistance to coinImages.toList())
                // Flow arranges the referenced coins in a row 50dp apart. WRAP_ALIGNED wraps
                // overflow onto new rows with aligned columns.
                flow.referencedIds = coinImages.map { it.id }.toIntArray()
                flow.layoutParams = ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Constraining start and end to the parent centres the coin row horizontally.
                    startToStart = ZERO_INDEX
                    endToEnd = ZERO_INDEX
                }
                flow.setHorizontalGap(dip(50f))
                flow.setWrapMode(Flow.WRAP_ALIGNED)
                container_coin.addView(flow)
            }
        }

        // Captured by the observer below, so the race_line jump happens only once across
        // emissions.
        var isAnimCompleted = false
        // The background list is reverse-laid, so a negative offset of the travelled distance
        // moves item 0 downward and the track appears to scroll toward the viewer.
        raceViewModel.carOffsetLiveData.observe(this) { offset ->
            val distance = offset.mainCarDistance
            (rv_bg.layoutManager as LinearLayoutManager)
                .scrollToPositionWithOffset(0, (-distance).roundToInt())

            // Before the final stretch, the containers scroll with the distance. container uses
            // the distance modulo the level's speed so it repeats; if speed were 500, a distance
            // of 1230 would give a scrollY of -230.
            if (distance < RaceConstants.raceDurationMs - RaceConstants.trackWidth) {
                container?.scrollY =
                    (-(distance % raceViewModel.carLevel.speed)).roundToInt()
                container_coin.scrollY = (-distance).roundToInt()
                line_container.scrollY = (-distance).roundToInt()
            } else {
                // 接近终点时背景不再滚动，改为移动主车
                racing_car.y = trackOffset + RaceConstants.raceDurationMs - distance - RaceConstants.trackWidth -
                    dipF(40f) * carLevel.level
            }

            // Places each bot car relative to the main car: a bot 300 ahead sits 300 px higher,
            // plus a carSize offset.
            left_bot_car.y = racing_car.y + RaceConstants.carSize - (offset.leftCarDistance - distance)
            right_bot_car.y = racing_car.y + RaceConstants.carSize - (offset.rightCarDistance - distance)

            // Progress is a fraction of raceDurationMs; for example, halfway gives 0.5.
            car_progress.setProgress(distance / RaceConstants.raceDurationMs)
            car_progress.setLeftCarProgress(offset.leftCarDistance / RaceConstants.raceDurationMs)
            car_progress.setRightCarProgress(offset.rightCarDistance / RaceConstants.raceDurationMs)

            // Once the car passes 1000dp, race_line is moved up by the full race length, a
            // one-time step.
            if (!isAnimCompleted && distance > dip(1000f)) {
                race_line.translationY = -RaceConstants.raceDurationMs.toFloat()
                isAnimCompleted = true
            }

            // The observer keeps firing after the finish, so the state check stops finishTraining
            // from running repeatedly.
            if (trainingTask.state != TrainingTask.TaskState.DONE && distance > RaceConstants.raceDurationMs) {
                finishTraining()
            }

            // 当前列表中所有金币的飞行
            if (isTrainingStarted()) {
                // The head batch is collected 30dp before its trigger distance.
                pendingCoins.firstOrNull()?.let { coins ->
                    if (distance >= coins.first - dipF(30f) && isTrainingStarted()) {
                        // A missing COIN_SOUND key skips the sound without error.
                        soundManager.sounds["COIN_SOUND"]?.let {
                            soundManager.play(it, false)
                        }
                        coins.second.forEach { coinImage ->
                            val fromX = racing_car.x
                            val fromY = coinImage.y
                            val main_car_x = racing_car.x
                            // Horizontal shift that centres a coin on the car. With the car at x
                            // 400 and 200 wide, and a 60-wide coin at x 100, this gives 100 + 400
                            // - 30 - 100 = 370.
                            val toX =
                                racing_car.width / 2f + main_car_x - coinImage.width / 2f - coinImage.x
                            val toY = dipF(90f)
                            // 触发飞行和消失动画
                            coinImage.animate().scaleX(0f).scaleY(0f)
                                .setDuration(500).apply {
                                    // The update listener and the end action both receive the same
                                    // start and target coordinates, plus the current offset, while
                                    // the coin shrinks to zero over 500ms.
                                    setUpdateListener(
                                        CoinFlyAnimatorListener(
                                            coinImage,
                                            fromX,
                                            toX,
                                            distance,
                                            toY,
                                            fromY,
                                            this@NewRaceGameActivity,
                                            offset
                                        )
                                    )
                                    withEndAction(
                                        CoinFlyEndAction(
                                            coinImage,
                                            fromX,
                                            toX,
                                            distance,
                                            toY,
                                            fromY,
                                            this@NewRaceGameActivity,
                                            offset
                                        )
                                    )
                                }.start()
                        }
                        // Removed after its animations are launched, so each batch flies only
                        // once.
                        pendingCoins.removeFirst()
                    }
                }
            }
        }
    }

    /**
     * Stops audio, fades the coins and drives the car off the top of the screen. super runs after
     * 1600ms inside lifecycleScope, so it is skipped if the activity is destroyed first.
     */
    override fun onTrainingEnded() {
        audioPlayer.stop()
        racing_car.cancelAnimation()
        container_coin.animate().alpha(0f).start()
        racing_car.animate().y(
            -racing_car.height.toFloat()
        ).start()

        lifecycleScope.launch {
            delay(1600)
            setResult(Activity.RESULT_OK)
            super.onTrainingEnded()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, so the value is already in the intent when the base class's
        // onCreate runs.
        intent.putExtra("EXTRA_TRAINING_DURATION", 0)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.course_activity_new_race_game)

        initViews()
        initListeners()

        // An optional extra layout for the level is inflated through the stub only when layoutRes
        // is positive.
        if (raceViewModel.carLevel.layoutRes > 0) {
            stub.setLayoutResource(raceViewModel.carLevel.layoutRes)
            stub.inflate()
        }

        // 背景滚动布局
        rv_bg.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true).apply {
            // Prefetching 10 items and caching 20 views keeps background tiles ready during
            // continuous scrolling.
            isItemPrefetchEnabled = true
            initialPrefetchItemCount = 10
        }
        rv_bg.setItemViewCacheSize(20)

        rv_bg.run {
            adapter = BackgroundAdapter().apply {
                submitList(raceViewModel.carLevel.imageIds)
            }
        }

        // Every touch is consumed, so the player cannot scroll the background by hand.
        rv_bg.setOnTouchListener { _, _ ->
            // 直接消费触摸事件
            true
        }

        bindSoundHelpers(this, this, attentionTracker, soundManager)

        // 绑定 viewModel
        trainingTask.events.observe(this, RaceStateObserver(raceViewModel))

        // Launched in lifecycleScope, so it is cancelled with the activity.
        lifecycleScope.launch {
            initialAnimationJob(this@NewRaceGameActivity)
        }

        // 按当前配置生成暗车位移点
        val shifts = when (raceViewModel.carLevel.ordinal) {
            // Each entry gives a distance followed by the left and right lateral changes in design
            // units. In every list, each side's changes sum to zero; ordinals above 4 get no
            // shifts.
            0 -> listOf(
                BotCarShift(3400f, 0f, -150f),
                BotCarShift(4600f, 0f, 150f),
                BotCarShift(5000f, 180f, 0f),
                BotCarShift(6660f, -180f, 0f)
            )
            1 -> listOf(
                BotCarShift(1000f, 150f, 0f),
                BotCarShift(2800f, -150f, 0f),
                BotCarShift(3286f, 0f, -150f),
                BotCarShift(4866f, 0f, 150f),
                BotCarShift(5750f, 80f, -80f),
                BotCarShift(8200f, -80f, 80f)
            )
            2 -> listOf(
                BotCarShift(4750f, 300f, 0f),
                BotCarShift(6700f, -300f, 0f)
            )
            3 -> listOf(
                BotCarShift(3500f, 0f, -150f),
                BotCarShift(4600f, 0f, 150f),
                BotCarShift(5060f, 200f, 0f),
                BotCarShift(6680f, -200f, 0f)
            )
            4 -> listOf(
                BotCarShift(820f, 180f, 0f),
                BotCarShift(2250f, -180f, 0f),
                BotCarShift(2600f, 0f, -150f),
                BotCarShift(3800f, 0f, 150f),
                BotCarShift(4600f, 100f, -100f),
                BotCarShift(6500f, -100f, 100f)
            )
            else -> emptyList()
        }.map {
            // Converts all three values from design units to pixels before the observer compares
            // them with offsets.
            BotCarShift(designToPx(it.distance), designToPx(it.leftChange), designToPx(it.rightChange))
        }

        // The track is 800dp wide and centred; on a 1080px screen at density 1, it spans x 140 to
        // 940. BotCarPositioner runs once, just before the first draw, when the view has a size.
        val trackLeft = (screenWidth() - dip(800f)) / 2f
        val trackRight = screenWidth() - trackLeft
        OneShotPreDrawListener.add(left_bot_car, BotCarPositioner(left_bot_car, this, trackRight, trackLeft))

        // 由 BotCarShiftObserver 修改的共享状态
        val shiftIndex = Ref.IntRef()
        // The Ref holders let the observer advance its indices and next-shift pointers across
        // emissions. All three pointers start at the first shift, or null when there are no
        // shifts.
        shiftIndex.element = 0
        val leftIndex = Ref.IntRef()
        leftIndex.element = 0
        val rightIndex = Ref.IntRef()
        rightIndex.element = 0
        val nextShift = Ref.ObjectRef<BotCarShift?>()
        nextShift.element = shifts.firstOrNull()
        val nextLeftShift = Ref.ObjectRef<BotCarShift?>()
        nextLeftShift.element = nextShift.element
        val nextRightShift = Ref.ObjectRef<BotCarShift?>()
        nextRightShift.element = nextShift.element
        // A second observer on the same LiveData, registered in onCreate rather than when training
        // starts.
        raceViewModel.carOffsetLiveData.observe(
            this,
            BotCarShiftObserver(
                this,
                nextShift,
                shiftIndex,
                shifts,
                nextLeftShift,
                leftIndex,
                nextRightShift,
                rightIndex
            )
        )

        // After one second, the background is nudged by one speed step of the current level.
        lifecycleScope.launch {
            delay(1000)
            (rv_bg.layoutManager as LinearLayoutManager)
                .scrollToPositionWithOffset(0, -raceViewModel.carLevel.speed.toInt())
        }
        // Signals readiness only after all views, adapters and observers are set up.
        setGameReady(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        audioPlayer.release()
        // Both sound pools and the audio player are released after super.onDestroy.
        soundManager.soundPool.release()
        attentionTracker.soundPool.release()
    }

    /**
     * The remaining-time display is hidden for this game.
     */
    override fun isTimeRemainingVisible() = false

    /**
     * Sizes each tile to the screen width, keeping the image's aspect ratio; a 750x1500 image on a
     * 1080-wide screen gets a height of 2160. The first decode reads only the bounds, not the
     * pixels. Glide skips the disk cache.
     */
    inner class BackgroundAdapter : ItemAdapter<Int>(
        R.layout.course_vertical_scroll_item, null,
        fun ItemViewHolder<Int>.(imageId: Int) {
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeResource(resources, imageId, options)
            containerView.iv_scroll_item.layoutParams.width =
                this@NewRaceGameActivity.screenWidth()
            containerView.iv_scroll_item.layoutParams.height =
                (options.outHeight * 1f / options.outWidth * this@NewRaceGameActivity.screenWidth()).toInt()

            Glide.with(containerView.iv_scroll_item)
                .load(imageId)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(containerView.iv_scroll_item)
        }, 2
    ) {
        // Reports Int.MAX_VALUE items so the background never runs out while scrolling.
        override fun getItemCount(): Int = Int.MAX_VALUE

        override fun getItem(position: Int): Int {
            // Wraps the position onto the real list; with 3 images, position 7 maps to index 1.
            // This requires a non-empty imageIds list, since the modulo divides by the real count.
            val pos = position % super.getItemCount()
            return super.getItem(pos)
        }
    }
}
