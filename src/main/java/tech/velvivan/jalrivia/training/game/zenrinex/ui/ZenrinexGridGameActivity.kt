/*
 * Runs a number-grid training game whose level, taken from the intent, sets the grid size, the
 * cell gap, the time limit and the step. The screen renders what ZenrinexGridGameViewModel emits:
 * the next number, whether the last answer was correct, the time used and the score. A correct
 * answer plays a sound and a wrong one vibrates briefly. Time is counted from onResume and stopped
 * in onPause. The game finishes once the next number passes size × size.
 */
package tech.velvivan.jalrivia.training.game.zenrinex.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import kotlinx.android.synthetic.main.training_activity_zenrinex_grid.*
import kotlinx.coroutines.launch
import org.jetbrains.anko.intentFor
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import tech.velvivan.common.util.dp
import tech.velvivan.common.util.formatTime
import tech.velvivan.jalrivia.training.R
import tech.velvivan.jalrivia.training.ShootingGameController
import tech.velvivan.jalrivia.training.base.BaseActivity
import tech.velvivan.jalrivia.training.game.zenrinex.domain.ZenrinexGridLevel
import tech.velvivan.jalrivia.training.game.zenrinex.viewmodels.ZenrinexGridGameViewModel

@Route(path = "/training/zenrinex_game")
class ZenrinexGridGameActivity : BaseActivity() {
    private val zenrinexGridGameViewModel: ZenrinexGridGameViewModel by viewModel()
    private val soundPlayer: ShootingGameController = get()

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.training_activity_zenrinex_grid)
        super.onCreate(savedInstanceState)
        initSystemUI()
        // If the level extra is missing, the level falls back to FIVE; otherwise the cast expects
        // a ZenrinexGridLevel.
        val zenrinexGameLevel =
            intent.getSerializableExtra(EXTRA_ZENRINEX_GAME_LEVEL) ?: ZenrinexGridLevel.FIVE
        val level = zenrinexGameLevel as ZenrinexGridLevel
        val sound = intent.getStringExtra(EXTRA_ZENRINEX_GAME_SOUND)
        // This is the highest number on the board, for example 25 for a size-5 grid. The hint
        // shows it, and going past it ends the game.
        val maxNumber = level.size * level.size
        text_hint.text = getString(R.string.training_zenrinex_hint, maxNumber)
        // Each outer margin is 20 dp minus half the gap. If 20 dp is 60 px and the gap is 10 px,
        // each margin is 55 px.
        list_zenrinex_table?.let { board ->
            (board.layoutParams as ConstraintLayout.LayoutParams).setMargins(
                dp(20f) - level.gap / 2,
                dp(20f) - level.gap / 2,
                dp(20f) - level.gap / 2,
                dp(20f) - level.gap / 2
            )
            // Reassigning the same params object makes the new margins take effect in a fresh
            // layout pass.
            board.layoutParams = board.layoutParams
            board.setHasFixedSize(true)
            board.layoutManager = GridLayoutManager(this, level.size)
            // Deferred with post because the card's width is only known after layout.
            board.post {
                val boardWidth = card_game_board.width - dp(20f) * 2
                // The board width left after the gaps is split evenly using integer division. A
                // 1000 px board with gap 10 and size 5 gives (1000 − 40) / 5 = 192 px per cell.
                val itemSize = (boardWidth - level.gap * (level.size - 1)) / level.size
                board.adapter = ZenrinexGridAdapter(
                    this,
                    level.size,
                    level.gap,
                    itemSize,
                    zenrinexGridGameViewModel.initBoard()
                )
            }
        }

        zenrinexGridGameViewModel.nextNumberLiveData.observe(
            this,
            Observer { number ->
                if (number <= maxNumber) {
                    text_next.text = number.toString()
                } else finishGame()
            }
        )

        zenrinexGridGameViewModel.correctLiveData.observe(
            this,
            Observer { correct ->
                if (correct) soundPlayer.playSound(sound)
                else {
                    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    // VibrationEffect exists only from API 26, so older devices use the plain
                    // millisecond overload; both vibrate for 100 ms.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(
                            VibrationEffect.createOneShot(
                                100,
                                VibrationEffect.DEFAULT_AMPLITUDE
                            )
                        )
                    } else vibrator.vibrate(100)
                }
                lifecycleScope.launch {
                    ZenrinexGameEndedAction(correct)
                }
            }
        )
        zenrinexGridGameViewModel.timeUsedLiveData.observe(
            this,
            Observer { timeUsed ->
                this.timeUsed = timeUsed
                text_time_used.text = timeUsed.formatTime(this)
                // Once the time used exceeds the level limit, lastStep is called with the level's
                // step on every later update.
                if (timeUsed > level.limit) zenrinexGridGameViewModel.lastStep(level.step)
            }
        )
        zenrinexGridGameViewModel.scoreLiveData.observe(this, Observer { score ->
            text_score.text = score.toString()
        })
        loadGame()
    }

    override fun onDestroy() {
        soundPlayer.soundPool.release()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Timing stops while the screen is paused, and onResume starts counting again.
        zenrinexGridGameViewModel.stopCountdown()
    }

    override fun onResume() {
        super.onResume()
        zenrinexGridGameViewModel.countTimeUsed()
    }

    override fun isGameActive(): Boolean {
        return true
    }

    override fun getScore(): Int {
        // Expects the score LiveData to already hold a value; !! throws if none has been posted.
        return zenrinexGridGameViewModel.scoreLiveData.value!!.toInt()
    }

    override fun restartGame() {
        startGame()
    }

    override fun stopSounds() {
        soundPlayer.stopAll()
    }

    override fun startGame() {
        super.startGame()
        zenrinexGridGameViewModel.startCountdown()
    }

    override fun finishGame() {
        // Inside lifecycleScope, endTraining runs before exitGame and the base finishGame, and the
        // work is tied to the activity's lifecycle.
        lifecycleScope.launch {
            zenrinexGridGameViewModel.endTraining()
            exitGame()
            super.finishGame()
        }
    }

    companion object {
        private const val EXTRA_ZENRINEX_GAME_LEVEL = "EXTRA_ZENRINEX_GAME_LEVEL"
        private const val EXTRA_ZENRINEX_GAME_SOUND = "EXTRA_ZENRINEX_GAME_SOUND"

        /**
         * Builds the launch intent with the two extras that onCreate reads back. The sound may be
         * null and goes straight to playSound.
         */
        fun newIntent(
            context: Context,
            zenrinexGameLevel: ZenrinexGridLevel,
            sound: String?
        ): Intent = context.intentFor<ZenrinexGridGameActivity>(
            EXTRA_ZENRINEX_GAME_LEVEL to zenrinexGameLevel,
            EXTRA_ZENRINEX_GAME_SOUND to sound
        )
    }
}
