package tech.velvivan.jalrivia.training.ui.activity

import android.os.Bundle
import android.widget.TextView
import app.base.BaseActivity
import app.data.DataStore
import app.training.data.model.CourseType
import app.training.data.model.InnerTrainingModel
import tech.velvivan.componentbase.data.model.EvaluationType
import tech.velvivan.componentbase.data.model.PromoteType
import tech.velvivan.componentbase.data.model.TrainingType
import tech.velvivan.jalrivia.full.R

/**
 * A course of the training tab (CommonCategoryFragment hands it INNER_TRAINING_MODEL and CATEGORY_LABEL): its name,
 * category and introduction; start opens the course through CourseService, a game by its game key, a video or a
 * meditation by its video.
 */
class TrainingIntroActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.training_activity_intro)
        val model = intent.getParcelableExtra<InnerTrainingModel>("INNER_TRAINING_MODEL") ?: return finish()
        findViewById<TextView>(R.id.tv_training_intro_name).text = model.name
        findViewById<TextView>(R.id.tv_training_intro_label).text = intent.getStringExtra("CATEGORY_LABEL")
        findViewById<TextView>(R.id.tv_training_intro_content).text = model.intro ?: model.brief
        findViewById<android.view.View>(R.id.iv_training_intro_back).setOnClickListener { finish() }
        findViewById<android.view.View>(R.id.btn_training_intro_start).setOnClickListener { start(model) }
    }

    /** The course's first resource of a type (2 video, 7 courseware, 20 guide audio) in its chapters. */
    private fun resourceUrl(model: InnerTrainingModel, type: Int): String =
        model.chapters.flatMap { it.resources }.firstOrNull { it.type == type }?.url.orEmpty()

    private fun start(model: InnerTrainingModel) {
        val navigator = DataStore.classCache ?: return
        val postcard = when (model.courseType) {
            CourseType.VIDEO, CourseType.MEDITATION -> navigator.buildTrainingPostcard(
                TrainingType.TRAINING, PromoteType.FOCUS, EvaluationType.COURSE, model.courseType == CourseType.MEDITATION,
                model.id, model.name, model.intro.orEmpty(), model.name, resourceUrl(model, 2), resourceUrl(model, 20), true, true
            )
            else -> navigator.buildResultPostcard(
                model.localIndex, TrainingType.TRAINING, PromoteType.FOCUS, EvaluationType.COURSE, "", model.id, model.name,
                model.intro.orEmpty(), model.duration, model.webUrl.orEmpty(), true, resourceUrl(model, 20), resourceUrl(model, 7),
                false, 0
            )
        }
        postcard?.navigation(this)
    }
}
