/*
 * Runs a square-grid game in seven rounds after an optional guide dialog that shows only until a
 * stored preference flag is set. Each round builds a new grid adapter sized by the current level,
 * plays a three-second countdown and then tells the adapter to reveal its answer. The adapter
 * reports correct taps, wrong taps and round completion through three callbacks. Correct taps
 * raise the shared score counter, which a LiveData observer shows on screen. Finishing a round
 * advances the level until the last one ends the training.
 */
package tech.velvivan.jalrivia.course.dimension.square

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.focus.common.data.prefs.readBoolean
import app.course.training.TrainingTask
import app.course.base.BaseEvaluationActivity
import dialog.guide.GuideDialogFragment
import app.game.square.ui.SquareGameAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import kotlinx.android.synthetic.main.course_activity_square_game.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tech.velvivan.jalrivia.full.R

@Route(path = "/course/square_game")
class SquareGameActivity : BaseEvaluationActivity() {
    /**
     * Zero-based round index running from 0 to 6. It picks the grid width and the adapter count,
     * and it is shown to the player as level + 1.
     */
    private var level = 0
    private var startTime = 0L
    private var wrongClicked = false
    /**
     * Set when a round completes so that stray wrong taps after that are ignored until the next
     * round clears it.
     */
    private var levelFinished = false

    companion object {
        const val ZERO_VALUE = 0
    }

    override fun onTrainingStarted() {
        super.onTrainingStarted()
        viewModel.counter.observe(this, {
            tv_score_square.text = getString(R.string.course_score_with_format, it)
        })
        triggerGameByInternalLevel()
    }

    override fun initViews() {
        val preferences = viewModel.repository.sharedPreferences
        if (preferences.readBoolean("key_square_show_guide")) {
            startGame()
        } else {
            val dialog = GuideDialogFragment(
                intArrayOf(R.drawable.course_img_square_guide),
                null
            )
            dialog.setOnFinishListener(app.game.square.ui.HideGuideAction(this))
            dialog.show(
                supportFragmentManager,
                GuideDialogFragment::class.java.simpleName
            )
        }
    }

    /**
     * Resets the per-round flags before the new adapter exists, so callbacks from the new grid
     * never see the last round's state.
     */
    private fun triggerGameByInternalLevel() {
        wrongClicked = false
        levelFinished = false
        startTime = System.currentTimeMillis()

        tv_introduction.setText(R.string.course_square_game_introduction)
        tv_internal_level.text = getString(R.string.course_level_with_format, level + 1)
        container_square_game.layoutManager = GridLayoutManager(this, gridColumns())
        val adapter = SquareGameAdapter(
            this,
            gridColumns(),
            when (level) {
                0 -> 1
                1 -> 3
                2 -> 4
                3 -> 5
                4 -> 6
                5 -> 7
                else -> 8
            },
            ::onClickCorrect,
            ::onClickError,
            ::onCurrentLevelFinish
        )
        adapter.setHasStableIds(true)
        container_square_game.adapter = adapter

        // The sequence waits one second, then shows the countdown images 3, 2 and 1 for one second
        // each, so the answer appears about four seconds after the round starts.
        lifecycleScope.launch {
            container_square_game.animate().alpha(1f)
            delay(1000)
            audioController.playCountdown()
            iv_count_down.visibility = View.VISIBLE
            iv_count_down.setImageDrawable(getDrawable(R.drawable.course_img_countdown3))
            delay(1000)
            iv_count_down.setImageDrawable(getDrawable(R.drawable.course_img_countdown2))
            delay(1000)
            iv_count_down.setImageDrawable(getDrawable(R.drawable.course_img_countdown1))
            delay(1000)
            iv_count_down.visibility = View.GONE
            adapter.showAnswer = true
            // A full rebind is needed because changing showAnswer alone does not redraw rows that
            // are already bound.
            adapter.notifyDataSetChanged()

            tv_introduction.setText(R.string.course_square_game_click_introduction)
        }
    }

    private fun onClickCorrect() {
        if (trainingTask.state != TrainingTask.TaskState.DONE) {
            wrongClicked = false
            startTime = System.currentTimeMillis()

            tv_introduction.setText(R.string.course_square_game_click_introduction)
            // For example, a correct tap at level 4 with a score of 98 gives min(98 + 3, 100) =
            // 100.
            val increment = when (level) {
                0, 1 -> 1
                2, 3 -> 2
                4 -> 3
                else -> 4
            }
            // score is capped at 100
            val score = viewModel.counter.value
            // When the counter has no value yet, the tap plays its sound but leaves the score
            // unchanged.
            if (score != null) {
                viewModel.counter.k(Math.min(score + increment, 100))
            }
            audioController.playCorrect()
        }
    }

    private fun onClickError() {
        if (!levelFinished) {
            audioController.playWrong()
            tv_introduction.setText(R.string.course_square_game_error_introduction)
            // Only the first wrong tap in a burst launches the one-second hint reset. Later taps
            // replay the sound and error text without adding more coroutines.
            if (!wrongClicked) {
                wrongClicked = true
                lifecycleScope.launch {
                    delay(1000)
                    tv_introduction.setText(R.string.course_square_game_click_introduction)
                    wrongClicked = false
                }
            }
        }
    }

    private fun onCurrentLevelFinish() {
        levelFinished = true
        // The pre-increment means that finishing level 6 makes level 7 and ends the training, for
        // seven rounds in all. Earlier rounds start the next one after one second.
        if (++level > 6) {
            finishTraining()
        } else {
            lifecycleScope.launch {
                delay(1000)
                triggerGameByInternalLevel()
            }
        }
    }

    /**
     * Gives 2 columns at level 0, rising by one each level up to 8.
     */
    private fun gridColumns(): Int = when (level) {
        0 -> 2
        1 -> 3
        2 -> 4
        3 -> 5
        4 -> 6
        5 -> 7
        else -> 8
    }

    override val isRewardEnabled = true

    override fun isTimeRemainingVisible(): Boolean {
        return false
    }

    override fun getLayoutId() = R.layout.course_activity_square_game

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate so the zero duration is already in the intent when the
        // base activity's setup runs.
        intent.putExtra("EXTRA_TRAINING_DURATION", ZERO_VALUE)
        super.onCreate(savedInstanceState)
    }
}
