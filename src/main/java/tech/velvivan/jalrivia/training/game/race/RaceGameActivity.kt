/*
 * Runs a race screen with one RaceCarView per shuffled car image, laid out side by side in a
 * ConstraintLayout chain. Index 3 is the player's car, fed by the device controller's attention
 * values; every other car is a bot that gets a random speed from botSpeedList every five seconds.
 * The base class's countdown callbacks drive the flow: onCountdown plays a sound, and
 * onCountdownEnd starts the music, animates the go image and then calls startGame. Each speed
 * change animates a car's vertical bias toward a target. When the game ends, onGameEnded stops the
 * cars and the background and, after a pause, returns RESULT_OK.
 */
package tech.velvivan.jalrivia.training.game.race

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import tech.velvivan.componentbase.ext.dp
import tech.velvivan.componentbase.ext.observe
import tech.velvivan.device.ControllerProvider
import tech.velvivan.jalrivia.training.LayoutIds
import tech.velvivan.jalrivia.training.ShootingGameController
import tech.velvivan.jalrivia.training.TrainingResources
import tech.velvivan.jalrivia.training.ViewIdRes
import tech.velvivan.jalrivia.training.base.BaseGameActivity
import tech.velvivan.jalrivia.training.domain.config.GameLevel
import tech.velvivan.jalrivia.training.widget.race.RaceCarView
import kotlin.math.abs

@Route(path = "/training/race_game")
class RaceGameActivity : BaseGameActivity() {
    private val backgroundMusicUri: Uri =
        Uri.parse("file:///android_asset/training_race_bg_music.mp3")

    private var started = false

    private val cars = ArrayList<RaceCarView>()

    private lateinit var constraintSet: ConstraintSet

    private val audioService: ShootingGameController = get()

    override fun isStarted(): Boolean = started

    private var level: GameLevel = GameLevel.ONE

    /**
     * Lazy, so the list is fixed on first read from level. It is first read in startGame's bot
     * loop, after onCreate has set level. Level ONE draws from slower speeds (10 to 65); other
     * levels draw from 30 to 65.
     */
    private val botSpeedList: List<Double> by lazy {
        when (level) {
            GameLevel.ONE -> listOf(65.0, 50.0, 50.0, 50.0, 40.0, 40.0, 30.0, 30.0, 20.0, 10.0)
            else -> listOf(65.0, 65.0, 50.0, 50.0, 50.0, 40.0, 40.0, 40.0, 30.0, 30.0)
        }
    }

    /**
     * Releases the audio player before the base class tears down.
     */
    override fun onDestroy() {
        audioService.player.release()
        super.onDestroy()
    }

    override fun onCountdownEnd() {
        playBackgroundMusic(backgroundMusicUri, true)
        // startGame runs only after animateCountdown returns. The coroutine is tied to the
        // lifecycle, so a destroyed activity never starts the game.
        lifecycleScope.launch {
            val goView = findViewById<ImageView>(ViewIdRes.img_countdown_go)
            animateCountdown(goView)
            startGame()
        }
    }

    override fun onCountdown() {
        audioService.play()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is set before super.onCreate, so its views already exist when the base
        // class's onCreate runs.
        setContentView(LayoutIds.training_activity_race_game)
        super.onCreate(savedInstanceState)
        initViews()
        initCountdown()
        // A missing extra falls back to ONE. A value that is not a GameLevel throws
        // ClassCastException.
        level = (intent.getSerializableExtra("EXTRA_GAME_LEVEL") ?: GameLevel.ONE) as GameLevel
        // carImageIds lives in the companion, so this in-place shuffle also changes the order for
        // later instances. Six images give six cars, with index 3 as the player.
        carImageIds.shuffle()
        carImageIds.forEachIndexed { index, id ->
            // The fourth car is the player's, all others are bots
            val car = RaceCarView(this, isBot = index != 3, carColorRes = id)
            // A generated id is required because every ConstraintSet connection below refers to
            // views by id.
            car.id = View.generateViewId()
            findViewById<ConstraintLayout>(ViewIdRes.layout_race).addView(car)
            cars += car
        }
        // The layout is cloned after all cars are added, so the set holds entries for them.
        constraintSet = ConstraintSet()
        constraintSet.clone(findViewById<ConstraintLayout>(ViewIdRes.layout_race))
        cars.forEachIndexed { index, car ->
            val id = car.id
            // The first car anchors to the parent start with horizontalMargin, the last anchors to
            // the parent end, and middle cars link to both neighbours. With six cars, indices 1 to
            // 4 take the middle branch.
            if (index == 0) {
                constraintSet.connect(
                    id,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START,
                    horizontalMargin,
                )
                // Avoids reading cars[1] when there is only one car.
                if (cars.size > 1) {
                    constraintSet.connect(
                        id,
                        ConstraintSet.END,
                        cars[index + 1].id,
                        ConstraintSet.START,
                    )
                }
            } else if (index == cars.size - 1) {
                constraintSet.connect(
                    id,
                    ConstraintSet.START,
                    cars[index - 1].id,
                    ConstraintSet.END,
                )
                constraintSet.connect(
                    id,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END,
                    horizontalMargin,
                )
            } else {
                constraintSet.connect(
                    id,
                    ConstraintSet.END,
                    cars[index + 1].id,
                    ConstraintSet.START,
                )
                constraintSet.connect(
                    id,
                    ConstraintSet.START,
                    cars[index - 1].id,
                    ConstraintSet.END,
                )
            }
            constraintSet.connect(
                id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                bottomMargin
            )
            constraintSet.connect(
                id,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                topMargin
            )
            constraintSet.setVerticalWeight(id, 1f)
        }
        // Spreads the cars between the parent's edges with zero chain weights. The end cars keep
        // their 248dp outer margins.
        constraintSet.createHorizontalChain(
            ConstraintSet.PARENT_ID,
            ConstraintSet.LEFT,
            ConstraintSet.PARENT_ID,
            ConstraintSet.RIGHT,
            cars.map { it.id }.toIntArray(),
            FloatArray(cars.size) { 0f },
            ConstraintSet.CHAIN_SPREAD_INSIDE,
        )
        constraintSet.applyTo(findViewById<ConstraintLayout>(ViewIdRes.layout_race))
        // The surface view is given the listener and level before startGame starts its thread.
        findViewById<RaceGameSurfaceView>(ViewIdRes.surfaceview_background).setListener(this)
        findViewById<RaceGameSurfaceView>(ViewIdRes.surfaceview_background).setLevel(level)
    }

    override fun onGameEnded() {
        super.onGameEnded()
        cars.forEach { car -> car.cancelAnimation() }
        findViewById<RaceGameSurfaceView>(ViewIdRes.surfaceview_background).finishRace()
        lifecycleScope.launch {
            // Waits 1.6 s before returning RESULT_OK and finishing. If the activity is destroyed
            // first, the coroutine is cancelled and neither happens.
            delay(1600L)
            setResult(Activity.RESULT_OK)
            finishGame()
        }
    }

    override fun startGame() {
        super.startGame()

        findViewById<RaceGameSurfaceView>(ViewIdRes.surfaceview_background).startThread()

        cars.forEachIndexed { index, car ->
            car.setSpeedChangeListener { speed ->
                if (car.isAnimating().not()) {
                    car.setAnimating(true)
                    // Higher speed gives a lower target bias: speed 50 gives 0.5 and speed 100
                    // gives 0.
                    val end = (100 - speed) / 10 / 10f
                    // Only the player's car, and only while time remains, sets the background
                    // scroll speed and the music volume as speed/100.
                    if (index == 3) {
                        if (remainingTime > 0) {
                            findViewById<RaceGameSurfaceView>(ViewIdRes.surfaceview_background)
                                .setSpeed(speed.toFloat() / 100f)
                            getMusicService()?.fadeVolume(speed.toFloat() / 100f)
                        }
                    }
                    // Duration scales with the distance to travel: 10000 ms per unit of bias while
                    // time remains, 1600 ms after. For example, moving from 0.8 to 0.5 takes 3000
                    // ms, or 480 ms once time is up.
                    val duration = (if (remainingTime > 0) 10000f else 1600f) * abs(end - car.getPlayerVerticalBias())
                    val animator = ValueAnimator.ofFloat(car.getPlayerVerticalBias(), end)
                    animator.duration = duration.toLong()
                    animator.addUpdateListener { animation ->
                        car.setPlayerVerticalBias(animation.animatedValue as Float)
                    }
                    animator.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            car.setAnimating(false)
                        }
                    })
                    animator.start()
                    car.setAnimator(animator)
                }
            }
        }

        // Without a controller this returns early, so the player's car never moves and the bot
        // loop below never starts.
        val controller = ControllerProvider.controller ?: return
        // Attention values move the player's car only while the controller reports itself
        // connected; a disconnect drops its speed to 0.
        controller.attention().observe(this) {
            if (controller.isConnected()) {
                cars[3].setSpeed(it)
            }
        }
        controller.disconnected().observe(this) {
            cars[3].setSpeed(0.0)
        }

        lifecycleScope.launch {
            // remainingTime is checked before each round, so bots get new speeds every 5 s until
            // time runs out.
            while (remainingTime > 0) {
                cars.forEachIndexed { index, car ->
                    if (index != 3) {
                        car.setSpeed(botSpeedList.random())
                    }
                }
                delay(5000L)
            }
        }
    }

    override fun onFinish() {
        // The timer is stopped before the game is ended.
        stopTimer()
        endGame()
    }

    companion object {
        private val carImageIds: MutableList<Int> = arrayListOf(
            TrainingResources.training_img_race_car_1,
            TrainingResources.training_img_race_car_2,
            TrainingResources.training_img_race_car_3,
            TrainingResources.training_img_race_car_4,
            TrainingResources.training_img_race_car_5,
            TrainingResources.training_img_race_car_6,
        )
        /**
         * Margins are converted to pixels once, when the companion object initialises.
         */
        private val horizontalMargin = dp(248f)
        private val bottomMargin = dp(24f)
        private val topMargin = dp(10f)
    }
}
