/*
 * Runs the single-player rocket screen. Setup makes this fragment the rocket's listener, hides
 * both companion rockets below the screen and observes the view model's speed level, focus value
 * and fast flag. startGame plays the launch fire and smoke. The rocket's callbacks then play
 * sounds and, at normal speed, animate the main and companion rockets to heights mapped from view
 * model values and keep them following those values. finishGame ends the background, hands off to
 * the activity and flies all three rockets off the top, and rocketHeight must be set in
 * onNormalSpeed before toScreenY gives real screen positions.
 */
package app.diff

import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import kotlinx.coroutines.launch
import app.base.ViewUtils
import app.rocket.widget.LaunchContinuation
import app.rocket.widget.RocketDropEndListener
import org.koin.android.ext.android.get
import e.a.b.a.rocket.RocketSoundMap
import e.a.b.a.rocket.level.speed.SpeedLevel
import tech.velvivan.jalrivia.course.game.rocket.activity.RocketGameActivity
import tech.velvivan.jalrivia.course.game.rocket.widget.CompanionRocketView
import tech.velvivan.jalrivia.course.game.rocket.widget.RocketGameSurfaceView
import tech.velvivan.jalrivia.course.game.rocket.widget.RocketView
import tech.velvivan.jalrivia.full.R
import unnamed.RocketPositionObserver

class SingleRocketGameFragment : BaseRocketFragment(), RocketView.RocketListener {
    private val marginPx = ViewUtils.dpToPx(120f)
    var rocketHeight = 0f
    private val soundManager: RocketSoundMap = get()

    override fun onDestroyView() {
        soundManager.soundPool.release()
        super.onDestroyView()
        releaseResources()
    }

    /**
     * Maps a value from 0 to 100 onto a Y coordinate, 0 giving rocketHeight and 100 giving
     * marginPx; with rocketHeight 1800 and marginPx 240, 50 maps to 1800 - 1560 * 50 / 100 = 1020.
     * Values outside 0 to 100 land beyond those bounds.
     */
    fun Double.toScreenY(): Float {
        return rocketHeight - ((rocketHeight - marginPx) * this / 100).toFloat()
    }

    override fun startGame() {
        with(requireView().findViewById<RocketView>(R.id.view_rocket)) {
            // The listener is this fragment once onViewCreated has run, so this plays the launch
            // sound; with no listener nothing plays.
            listener?.onLowSpeed()
            setState(SpeedLevel.SLOW)
            playFireRange(0, 44, false)
            findViewById<LottieAnimationView>(R.id.fire).run {
                // Old listeners are cleared first so repeated starts do not stack
                // RocketDropEndListener instances on the fire animation.
                removeAllAnimatorListeners()
                addAnimatorListener(RocketDropEndListener(this@with))
                playAnimation()
            }
            launch(block = LaunchContinuation(this))
        }
        requireView().findViewById<LottieAnimationView>(R.id.animation_smoke).playAnimation()
    }

    fun View.animateY(y: Float, duration: Long) {
        this.animate().y(y).apply {
            interpolator = AccelerateDecelerateInterpolator()
            setDuration(duration)
            start()
        }
    }

    override fun onLowSpeed() {
        soundManager.sounds["ROCKET_LAUNCH_SOUND"]?.let { soundManager.play(it, false) }
    }

    override fun onNormalSpeed() {
        // Planet animation
        requireView().findViewById<ImageView>(R.id.img_planet).animate()
                .translationYBy(requireView().findViewById<ImageView>(R.id.img_planet).height.toFloat()).apply {
                    duration = 2000
                }

        // This is the lowest Y that keeps the whole rocket on screen, and it must be set before
        // any toScreenY call below.
        rocketHeight = (ViewUtils.getScreenHeight() - requireView().findViewById<RocketView>(R.id.view_rocket).height).toFloat()

        // Initializing main rocket position
        val department = IntArray(2)
        requireView().findViewById<RocketView>(R.id.view_rocket).getLocationOnScreen(department)
        // Takes the higher of the mapped target and the rocket's current screen Y, so this first
        // move only ever lifts the rocket. A missing value counts as 0 and maps to rocketHeight.
        val panelY =
            minOf(
                    (viewModel.scrollOffset.value ?: 0.0).toScreenY(),
                    department[1].toFloat()
            )
        requireView().findViewById<RocketView>(R.id.view_rocket).animateY(panelY, 2000)

        // Initializing left companion rocket position
        requireView().findViewById<CompanionRocketView>(R.id.view_left_rocket).animateY(
                (viewModel.primaryAngle.value ?: 0.0).toScreenY(),
                2000
        )

        // Initializing right companion rocket position
        requireView().findViewById<CompanionRocketView>(R.id.view_right_rocket).animateY(
                (viewModel.secondaryAngle.value ?: 0.0).toScreenY(),
                2000
        )

        // Animate rockets' positions
        viewModel.let {
            // Position observers are added only after rocketHeight is known and the start
            // animations are issued; LiveData hands each new observer the current value right
            // away.
            it.scrollOffset.observe(viewLifecycleOwner, RocketPositionObserver(0, this))
            it.primaryAngle.observe(viewLifecycleOwner, RocketPositionObserver(1, this))
            it.secondaryAngle.observe(viewLifecycleOwner, RocketPositionObserver(2, this))
        }

        // Start surface animation
        requireView().findViewById<RocketGameSurfaceView>(R.id.surfaceview_background).onGameStarted()
    }

    override fun onWingsExpanded() {
        soundManager.sounds["ROCKET_WING_SOUND"]?.let { soundManager.play(it, false) }
    }

    override fun onBoostStart() {
        soundManager.sounds["ROCKET_SPEED_SOUND"]?.let { soundManager.play(it, false) }
    }

    override fun finishGame() {
        requireView().findViewById<RocketGameSurfaceView>(R.id.surfaceview_background).onGameEnded()
        viewModel.disposables.d()
        (requireContext() as RocketGameActivity).finishTraining()

        // Rocket launch animation
        requireView().findViewById<RocketView>(R.id.view_rocket).animateY(-requireView().findViewById<RocketView>(R.id.view_rocket).height.toFloat(), 1000)
        // Moving to minus its own height puts each rocket just past the top edge.
        requireView().findViewById<CompanionRocketView>(R.id.view_left_rocket).animateY(-requireView().findViewById<CompanionRocketView>(R.id.view_left_rocket).height.toFloat(), 1000)
        requireView().findViewById<CompanionRocketView>(R.id.view_right_rocket).animateY(-requireView().findViewById<CompanionRocketView>(R.id.view_right_rocket).height.toFloat(), 1000)
    }

    override fun releaseResources() {
        //Do nothing
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RocketView>(R.id.view_rocket).setListener(this)

        requireView().findViewById<CompanionRocketView>(R.id.view_left_rocket).run {
            setBody(R.drawable.course_rocket_companion_body1)
            // Starting at the screen height keeps the companions below the visible area until
            // onNormalSpeed animates them up.
            y = ViewUtils.getScreenHeight().toFloat()
        }

        requireView().findViewById<CompanionRocketView>(R.id.view_right_rocket).run {
            setBody(R.drawable.course_rocket_companion_body2)
            y = ViewUtils.getScreenHeight().toFloat()
        }

        viewModel.let {
            // Apply the speed level to the rocket and the background
            it.state.observe(viewLifecycleOwner) { level ->
                with(requireView().findViewById<RocketView>(R.id.view_rocket)) {
                    // Each speed level goes to both the rocket and the background surface so they
                    // stay in step.
                    setState(level)
                }
                requireView().findViewById<RocketGameSurfaceView>(R.id.surfaceview_background).setState(level)
            }

            it.scrollOffset.observe(viewLifecycleOwner) { focusValue ->
                with(requireView().findViewById<RocketView>(R.id.view_rocket)) {
                    // scrollOffset is observed here for focusValue and again in onNormalSpeed for
                    // position.
                    this.focusValue = focusValue
                }
            }

            it.fastEnabled.observe(viewLifecycleOwner) { enabled ->
                if (enabled) {
                    // Only a true flag restarts the game through the activity; false is ignored.
                    with(requireActivity() as RocketGameActivity) {
                        startGame(true)
                    }
                }
            }
        }
    }

    /**
     * Pause and resume are only forwarded to the background surface.
     */
    override fun pauseGame() = requireView().findViewById<RocketGameSurfaceView>(R.id.surfaceview_background).onGamePaused()
    override fun resumeGame() = requireView().findViewById<RocketGameSurfaceView>(R.id.surfaceview_background).onGameResumed()

    override fun getLayoutId(): Int {
        return R.layout.course_fragment_rocket_game
    }
}
