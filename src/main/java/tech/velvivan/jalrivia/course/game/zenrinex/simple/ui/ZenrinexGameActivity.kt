package tech.velvivan.jalrivia.course.game.zenrinex.simple.ui

import android.os.Bundle
import app.course.progress.ProgressViewModel
import app.course.training.BaseGameActivity
import com.alibaba.android.arouter.facade.annotation.Route
import org.koin.androidx.viewmodel.ext.android.viewModel
import tech.velvivan.jalrivia.full.R
import zenrinex.mode.ZenrinexLevel
import zenrinex.simple.sound.ZenrinexClickSound

/**
 * The number-grid game (Schulte table): hosts ZenrinexGameFragment, which shares this screen's ProgressViewModel
 * and starts the game; the level follows the course's game level, the time used is the training's, and the game
 * ends when every number is found. The result shows the game's score.
 */
@Route(path = "/course/zenrinex_game")
class ZenrinexGameActivity : BaseGameActivity() {
    val viewModel by viewModel<ProgressViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.level = ZenrinexLevel.values().getOrElse(courseViewModel.repository.courseParams.gameLevel - 1) { ZenrinexLevel.ONE }
        viewModel.soundName = ZenrinexClickSound.CLICK.soundKey
        viewModel.progressLive = trainingTimer.timeUsedData
        setContentView(R.layout.course_activity_zenrinex_game)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.layout_zenrinex_game, ZenrinexGameFragment()).commit()
        }
    }

    override fun getTrainingType(): Int = viewModel.volume.value ?: 0
}
