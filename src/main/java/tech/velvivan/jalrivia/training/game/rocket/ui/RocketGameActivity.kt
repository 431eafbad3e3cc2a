/*
 * Runs the rocket training screen. A non-cancelable intro dialog comes first, and then the screen
 * reacts to callbacks from the rocket view and the background surface. Each state that
 * RocketGameViewModel emits goes to both views. Launch events play sounds. Completing the launch
 * moves the planet and the rocket, and only then starts the background threads and the view
 * model's game.
 */
package tech.velvivan.jalrivia.training.game.rocket.ui

import android.animation.ValueAnimator
import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import kotlinx.android.synthetic.main.training_activity_rocket_game.*
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import tech.velvivan.common.dialog.CommonDialog
import tech.velvivan.jalrivia.training.R
import tech.velvivan.jalrivia.training.ShootingGameController
import tech.velvivan.jalrivia.training.base.BaseActivity
import tech.velvivan.jalrivia.training.game.rocket.viewmodels.RocketGameViewModel

@Route(path = "/training/rocket_game")
class RocketGameActivity : BaseActivity(), RocketView.Listener {
    /**
     * Stays false until the intro dialog is confirmed, so isGameActive reports the game as
     * inactive while the introduction is showing.
     */
    private var introShown: Boolean = false
    private val rocketViewModel: RocketGameViewModel by viewModel()
    private val rocketBackgroundMusicUri =
        Uri.parse("file:///android_asset/training_rocket_bg_music.mp3")
    private val soundPlayer: ShootingGameController = get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is set before super.onCreate, so the base onCreate already has the views in
        // place.
        setContentView(R.layout.training_activity_rocket_game)
        super.onCreate(savedInstanceState)
        initViews()

        initGame()
        surfaceview_background.setListener(this)
        view_rocket.setListener(this)

        rocketViewModel.live
            .observe(this, Observer { state ->
                view_rocket.setState(state)
                surfaceview_background.setState(state)
            })
        CommonDialog(
            context = this,
            contentContent = R.string.training_rocket_game_introduction,
            haveCloseButton = false,
            onPositive = {
                introShown = true
                initSystemUI()
            }
        ).apply {
            // The dialog can't be cancelled, so its positive button is the only way to set
            // introShown and apply the system UI.
            setCancelable(false)
            show()
        }
    }

    override fun onDestroy() {
        soundPlayer.soundPool.release()
        super.onDestroy()
    }

    override fun isGameActive(): Boolean {
        return introShown
    }

    override fun restartGame() {
        startGame()
    }

    override fun stopSounds() {
        soundPlayer.stopAll()
    }

    override fun onSpeedStart() {
        // A sound plays only if its key is in soundMap; a missing key plays nothing. The launch
        // and wing sounds follow the same pattern.
        soundPlayer.soundMap["ROCKET_SPEED_SOUND"]?.let {
            soundPlayer.play(it)
        }
    }

    override fun onLaunchStart() {
        soundPlayer.soundMap["ROCKET_LAUNCH_SOUND"]?.let {
            soundPlayer.play(it)
        }
    }

    override fun onLaunchComplete() {
        img_planet.animate()
            .translationYBy(img_planet.height.toFloat())
            .setDuration(2000)
        // The rocket's bottom margin goes from 0 to half the screen height minus half the rocket
        // height. With a 2000-pixel screen and a 400-pixel rocket, it ends at 800.
        val viewTopPopAnimator =
            ValueAnimator
                .ofFloat(
                    0f,
                    resources.displayMetrics.heightPixels / 2f - view_rocket.height / 2f
                )
        val rocketLayoutParam = view_rocket.layoutParams as FrameLayout.LayoutParams
        viewTopPopAnimator.duration = 2000
        viewTopPopAnimator.addUpdateListener {
            rocketLayoutParam.apply {
                bottomMargin = (it.animatedValue as Float).toInt()
            }
            // The same params object is changed and reassigned on every frame, because reassigning
            // layoutParams is what makes the view lay out again.
            view_rocket.layoutParams = rocketLayoutParam
        }
        viewTopPopAnimator.start()
        // Background threads and the view model's game start here, after the launch completes, not
        // in startGame.
        surfaceview_background.startThreads()
        rocketViewModel.startGame()
    }

    override fun onWingExpand() {
        soundPlayer.soundMap["ROCKET_WING_SOUND"]?.let {
            soundPlayer.play(it)
        }
    }

    override fun onTick() = Unit

    /**
     * restartGame also comes here, so each restart replays the music and relaunches the rocket.
     */
    override fun startGame() {
        super.startGame()
        playMusic(rocketBackgroundMusicUri, false)
        view_rocket.launch()
        animation_smoke.h()
    }

    override fun finishGame() {
        super.finishGame()
        // Stops the background before notifying the view model, then returns RESULT_OK to the
        // caller before exiting.
        surfaceview_background.stop()
        rocketViewModel.finishGame()
        setResult(Activity.RESULT_OK)
        exitGame()
    }
}
