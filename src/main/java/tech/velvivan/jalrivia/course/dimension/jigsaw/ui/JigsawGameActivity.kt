package tech.velvivan.jalrivia.course.dimension.jigsaw.ui

import app.course.base.BaseEvaluationActivity
import app.course.jigsaw.viewmodel.SquareGameViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import org.koin.androidx.viewmodel.ext.android.viewModel
import tech.velvivan.jalrivia.full.R

/**
 * The observational jigsaw: one JigsawFragment a picture of the courseware; the button of a finished picture goes on
 * to the next, and the last one's ends the training.
 */
@Route(path = "/course/jigsaw_game")
class JigsawGameActivity : BaseEvaluationActivity() {
    private val jigsawViewModel by viewModel<SquareGameViewModel>()

    override fun getLayoutId() = R.layout.course_activity_jigsaw

    override fun initViews() {
        startGame()
    }

    override fun getRewardEnable(): Boolean = jigsawViewModel.disableRewardStars.value != true

    fun onJigsawClick() {
        val level = jigsawViewModel.levelLiveData.value ?: return
        if (jigsawViewModel.currentIndex < level.content.size) {
            jigsawViewModel.currentIndex++
            jigsawViewModel.isCorrect.value = false
            jigsawViewModel.updateProgressText()
            supportFragmentManager.beginTransaction().replace(R.id.jigsaw_container, JigsawFragment()).commit()
        } else {
            endGame()
        }
    }
}
