/*
 * Shows the step's name from the intent as its title; on start, the intent's serial, training id
 * and video address go to the class cache's postcard builder, whose postcard opens the relax
 * video.
 */
package tech.velvivan.jalrivia.evaluation.ui.activities

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import app.base.BaseActivity
import app.base.ViewUtils
import app.data.DataStore
import com.alibaba.android.arouter.facade.annotation.Route
import tech.velvivan.componentbase.data.model.EvaluationType
import tech.velvivan.componentbase.data.model.TrainingType
import tech.velvivan.jalrivia.full.R

/**
 * The neural feedback step of a focus evaluation: its name, then its relax video with the
 * attention recorded under the evaluation's serial.
 */
@Route(path = "/evaluation/neural_intro")
class NeuralIntroActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.evaluation_activity_step_intro)
        // A missing extra becomes an empty title; the same value goes on as the training name.
        val trainingName = intent.getStringExtra("extra_training_name").orEmpty()
        findViewById<TextView>(R.id.tv_step_title).text = trainingName
        findViewById<Button>(R.id.btn_step_start).setOnClickListener {
            // If classCache or the built postcard is null, nothing launches; a missing training id
            // goes on as -1.
            DataStore.classCache?.buildEvaluationPostcard(
                TrainingType.EVALUATION,
                EvaluationType.FOCUS,
                intent.getStringExtra("extra_evaluation_serial_no").orEmpty(),
                intent.getLongExtra("extra_training_id", -1),
                trainingName,
                intent.getStringExtra("EXTRA_VIDEO_URI").orEmpty(),
                "/course/relax_video"
            )?.let { ViewUtils.launchCheckedRoute(it, this) }
        }
    }
}
