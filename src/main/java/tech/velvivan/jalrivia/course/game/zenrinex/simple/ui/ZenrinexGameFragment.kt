/*
 * Runs the game screen. It lays out the grid and then observes the shared progress view model to
 * show the next value, react to each checked tap with a sound or a vibration plus a short board
 * colour flash, show the score and update the timer. The adapter is attached in a posted runnable
 * because the cell size needs the board's laid-out width. Once the step passes columns squared,
 * the activity's finishTraining runs. The game starts only after all observers are registered.
 */
package tech.velvivan.jalrivia.course.game.zenrinex.simple.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.base.formatTime
import app.base.getPxFromDp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import zenrinex.mode.ZenrinexModeSelector
import app.course.progress.ProgressViewModel
import tech.velvivan.jalrivia.full.R

class ZenrinexGameFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.course_fragment_zenrinex_game

    private val audioController: ZenrinexModeSelector = get()
    /**
     * The view model is scoped to the activity, so the activity and its fragments share the same
     * level, step, score and progress.
     */
    val viewModel by sharedViewModel<ProgressViewModel>()

    override fun onDestroy() {
        super.onDestroy()
        // This releases the sound pool held by the mode selector, so nothing can play from it
        // after this point.
        audioController.soundPool.release()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val level = viewModel.level
        // This is the last step value, one per cell; for example, 5 columns give 25.
        val topValue = level.columns * level.columns
        requireView().findViewById<AppCompatTextView>(R.id.text_hint).text = getString(R.string.course_zenrinex_hint, topValue)
        requireView().findViewById<RecyclerView>(R.id.list_zenrinex_table)?.apply {
            val params = layoutParams as ConstraintLayout.LayoutParams
            // The margin is 20dp minus half of textSize, the value BoardSetupRunnable uses as cell
            // padding and as the gap in its cell-size formula.
            val margin = getPxFromDp(20f) - (level.textSize / 2)
            params.setMargins(margin, margin, margin, margin)
            layoutParams = params
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(requireContext(), level.columns)
            // This is deferred until after layout so the board card has a real width. Run now, it
            // would read a width of 0 and get a negative cell size.
            post(BoardSetupRunnable(this, this@ZenrinexGameFragment, level))
        }
        // Every step up to topValue updates the next-value label. The first step beyond topValue
        // ends the training instead.
        viewModel.step.observe(viewLifecycleOwner, Observer { newValue ->
            if (newValue <= topValue) {
                // Move to next
                requireView().findViewById<AppCompatTextView>(R.id.text_next).text = newValue.toString()
            } else {
                // End training
                (requireActivity() as ZenrinexGameActivity).finishTraining()
            }
        })
        viewModel.checked.observe(viewLifecycleOwner, Observer { correct ->
            if (correct) {
                audioController.selectButton(viewModel.soundName)
            } else {
                // Wrong cell: short vibration
                val vibrator = requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                // VibrationEffect exists only from API 26, so older devices use the duration-only
                // call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(100L, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    vibrator.vibrate(100L)
                }
            }

            // Running in the view lifecycle scope cancels the 300 ms flash if the view is
            // destroyed before the background is reset.
            viewLifecycleOwner.lifecycleScope.launch {
                val backgroundDrawableResId =
                    if (correct) R.drawable.shape_game_zenrinex_card_background_correct else R.drawable.shape_game_zenrinex_card_background_error
                requireView().findViewById<View>(R.id.card_game_board).setBackgroundResource(backgroundDrawableResId)
                delay(300)
                requireView().findViewById<View>(R.id.card_game_board).setBackgroundResource(R.drawable.shape_game_zenrinex_card_background)
            }

        })
        viewModel.volume.observe(viewLifecycleOwner, Observer { newData ->
            requireView().findViewById<AppCompatTextView>(R.id.text_score).text = newData.toString()
        })
        // Each update past level.hintCount subtracts level.penalty from the score. Volume must
        // already hold a value, or the !! throws. The check only requires a positive score, so a
        // score of 3 with a penalty of 5 becomes −2.
        viewModel.progressLive.observe(viewLifecycleOwner, Observer { progress ->
            val remainingSeconds = progress.toInt()
            requireView().findViewById<AppCompatTextView>(R.id.text_time_used).text = formatTime(remainingSeconds)
            // Past the level's time limit every tick lowers the score while it is still positive
            if (remainingSeconds > viewModel.level.hintCount && viewModel.volume.value!! > 0) {
                viewModel.volume.value = viewModel.volume.value!! - viewModel.level.penalty
            }
        })
        (requireActivity() as ZenrinexGameActivity).startGame(true)
    }

}
