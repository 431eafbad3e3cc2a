/*
 * Shows the intro screen for one evaluation game and reads it aloud. The screen is chosen from the
 * evaluation index passed in the intent. onCreate reads the intent extras, maps the index string
 * to an EvaluationGame, and fills the title, subtitle, preview and character images from that
 * game's resources. It then speaks the intro as SSML and gives the start button a debounced
 * listener that carries the same extras on to the training. The dimension field ties these steps
 * together: an index with no match leaves it null, and then nothing is filled, spoken or wired.
 */
package tech.velvivan.jalrivia.evaluation.ui.activities

import android.os.Bundle

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.facade.annotation.Route

import app.base.BaseActivity
import app.base.ViewUtils.dp
import app.evaluation.model.EvaluationGame

import kotlinx.android.synthetic.main.evaluation_activity_five_dimension_intro.*

import tech.velvivan.componentbase.data.model.EvaluationType
import tech.velvivan.jalrivia.full.R

/**
 * ARouter registers the activity under this path, so postcards that target it can open it.
 */
@Route(path = "/evaluation/dimension_game_intro")
class DimensionGameIntroActivity : BaseActivity() {

    /**
     * Returned by isTtsSupported, so speech is always reported as supported.
     */
    private val backEnabled = true
    /**
     * Returned by isTtsSwitchVisible, which is therefore always true.
     */
    private val swipeEnabled = true

    /**
     * The base class receives this through getTtsStartAction and can use it to replay the same
     * intro.
     */
    private val resumeAction: () -> Unit = ::speakIntro

    /**
     * Set once in onCreate. It stays null when the evaluation index has no matching game.
     */
    private var dimension: EvaluationGame? = null

    // Reads the title, the game description and the start hint aloud as SSML
    private fun speakIntro() {
        // Silent until onCreate has matched a game.
        dimension?.let {
            // The three parts are joined with 500 ms break tags, giving title, pause, description,
            // pause, start hint.
            val stringBuilder = StringBuilder("<speak>")
            stringBuilder.append(tv_title_dimension.text.toString())
            stringBuilder.append("<break time=\"500ms\"/>")
            stringBuilder.append(getString(it.ttsRes))
            stringBuilder.append("<break time=\"500ms\"/>")
            stringBuilder.append(getString(R.string.evaluation_click_to_start_evaluation))
            stringBuilder.append("</speak>")
            speakText(stringBuilder.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.evaluation_activity_five_dimension_intro)
        hideNorvoTor()
        // Becomes -1 when the extra is absent.
        val trainingId = intent.getLongExtra("extra_training_id", -1)
        val evaluationIndex = intent.getStringExtra("extra_local_index")
        val evaluationSeriesNo = intent.getStringExtra("extra_evaluation_serial_no")
        val duration = intent.getIntExtra("EXTRA_TRAINING_DURATION", 0)
        val audioUri = intent.getStringExtra("EXTRA_AUDIO_URI").orEmpty()
        val docUrl = intent.getStringExtra("extra_doc_url").orEmpty()
        val retryCount = intent.getIntExtra("extra_retry_count", 0)
        // Falls back to defaultIndex, which selects the first title in the string array.
        val dimensionGameIndex = intent.getIntExtra("extra_dimension_game_index", defaultIndex)
        val trainingName = intent.getStringExtra("extra_training_name")
        // The extra must be present, because a null value fails this non-null cast.
        val evaluationType = (intent.getSerializableExtra("extra_evaluation_type")) as EvaluationType
        // The extra is required. Several indices share one game, for example all three
        // distributive "-01" indices map to ZENRINEX. Any unlisted index yields null.
        dimension = when (evaluationIndex!!) {
            "focus-dimension-observational-1-01" -> EvaluationGame.FIND_DIFF
            "focus-dimension-observational-2-01" -> EvaluationGame.FIND_DIFF
            "focus-dimension-observational-jigsaw" -> EvaluationGame.JIGSAW
            "focus-dimension-continuous-1-01" -> EvaluationGame.NBACK_SHAPE
            "focus-dimension-continuous-2-01" -> EvaluationGame.NBACK_GAME
            "focus-dimension-continuous-2-02" -> EvaluationGame.NBACK_ANIMAL
            "focus-dimension-continuous-3-01" -> EvaluationGame.SQUARE
            "focus-dimension-distributive-1-01" -> EvaluationGame.ZENRINEX
            "focus-dimension-distributive-1-02" -> EvaluationGame.GESTURE
            "focus-dimension-distributive-2-01" -> EvaluationGame.ZENRINEX
            "focus-dimension-distributive-3-01" -> EvaluationGame.ZENRINEX
            "focus-dimension-selective-1-01" -> EvaluationGame.COLOR_JUDGE
            "focus-dimension-selective-2-01" -> EvaluationGame.COLOR_JUDGE
            "focus-dimension-selective-1-02" -> EvaluationGame.COLOR_JUDGE_SPELLING
            "focus-dimension-conversion-1-01" -> EvaluationGame.RED_BLUE
            "focus-dimension-conversion-2-01" -> EvaluationGame.RED_BLUE
            "focus-dimension-conversion-1-02" -> EvaluationGame.RED_BLUE_SPELLING
            "focus-dimension-continuous-animal-memory" -> EvaluationGame.ANIMAL_MEMORY
            else -> null
        }
        dimension?.let {
            val manLayoutParams = iv_man_dimension.layoutParams as ConstraintLayout.LayoutParams
            // FIND_DIFF gets a 456 dp left margin and every other game gets 408 dp. dp converts
            // these values to pixels.
            manLayoutParams.leftMargin = dp(if (it == EvaluationGame.FIND_DIFF) 456f else 408f)
            // The params are assigned back so the view relayouts with the new margin.
            iv_man_dimension.layoutParams = manLayoutParams
            // The array entry at dimensionGameIndex is used as a format string with trainingName.
            // An index outside the array throws.
            tv_title_dimension.text =
                resources.getStringArray(R.array.evaluation_dimension_string_index)[dimensionGameIndex].format(
                    trainingName
                )
            tv_subtitle_dimension.setText(it.subtitleRes)
            iv_preview_dimension.setImageResource(it.previewRes)
            iv_man_dimension.setImageResource(it.manRes)
            // This runs after the title is set, because speakIntro reads the title view's text.
            speakIntro()
            // The button is wired only for matched games, with a 1000 ms debounce.
            btn_confirm_dimension.setOnClickListener(
                DebouncedClickListener(
                    1000,
                    this,
                    dimensionGameIndex,
                    trainingName,
                    evaluationIndex,
                    evaluationType,
                    evaluationSeriesNo,
                    duration,
                    trainingId,
                    audioUri,
                    docUrl,
                    retryCount
                )
            )
        }
    }

    override fun isTtsSupported() = backEnabled

    override fun isTtsSwitchVisible() = swipeEnabled

    override fun getTtsStartAction() = resumeAction

    companion object {
        /**
         * Used as the title index when the intent carries none.
         */
        private const val defaultIndex = 0
    }
}
