package tech.velvivan.jalrivia.course.dimension.animal

import android.os.Bundle
import animal.memory.helper.AnimalMemoryViewModel
import app.course.base.BaseEvaluationActivity
import com.alibaba.android.arouter.facade.annotation.Route
import org.koin.androidx.viewmodel.ext.android.viewModel
import tech.velvivan.jalrivia.full.R

/**
 * The animal memory game: its stages are AnimalMemoryFragment pages (xml/course_nav_animal_memory) that share this
 * activity's AnimalMemoryViewModel; the last stage's click ends the training with the stages' score.
 */
@Route(path = "/course/animal_memory")
class AnimalMemoryActivity : BaseEvaluationActivity() {
    private val animalViewModel by viewModel<AnimalMemoryViewModel>()

    override fun getLayoutId() = R.layout.course_activity_animal_memory

    override fun initViews() {
        startGame()
    }

    override fun getTrainingType(): Int = animalViewModel.score.value ?: 0

    override val isRewardEnabled = true

    override fun isTimeRemainingVisible(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The game ends with its last stage, not with a countdown.
        intent.putExtra("EXTRA_TRAINING_DURATION", 0)
        super.onCreate(savedInstanceState)
    }
}
