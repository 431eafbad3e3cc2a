/*
 * Builds on BaseEvaluationActivity. initViews wires the views and the score, then starts at once
 * or shows the guide first. onTrainingStarted draws the first question and only then sets the two
 * buttons. Each answer is scored against inkColor and then launches RedBlueFeedbackCoroutine.
 */
package tech.velvivan.jalrivia.course.dimension.color

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.color.feedback.ColorGameItem
import app.color.feedback.RedBlueFeedbackCoroutine
import app.color.feedback.RedBlueGuideAction
import app.course.base.BaseEvaluationActivity
import com.alibaba.android.arouter.facade.annotation.Route
import dialog.guide.GuideDialogFragment
import kotlinx.coroutines.launch
import tech.velvivan.jalrivia.full.R
import kotlin.random.Random

/**
 * The red/blue game (attention switching): the word 红 or 蓝 shows in red or blue ink, and the player taps the
 * button of its ink, not of its meaning. A right answer raises the score, a wrong one lowers it (EncouragementViewModel).
 */
@Route(path = "/course/red_blue")
class RedBlueActivity : BaseEvaluationActivity() {
    private val colors = arrayOf(ColorGameItem.RED, ColorGameItem.BLUE)
    var wordColor = ColorGameItem.RED
    var inkColor = ColorGameItem.RED
    /**
     * Set in initViews; refreshQuestion and onAnswer need them, so they must not run before it.
     */
    lateinit var ivFeedback: ImageView
    lateinit var tvQuestion: TextView

    override fun getLayoutId() = R.layout.course_activity_red_blue

    override fun initViews() {
        ivFeedback = findViewById(R.id.iv_feedback_red_blue)
        tvQuestion = findViewById(R.id.tv_question_red_blue)
        viewModel.counter.observe(this) {
            findViewById<TextView>(R.id.tv_score_red_blue).text = getString(R.string.course_score_with_format, it)
        }
        // The guide shows until this preference is true. This class only reads it, with false as
        // the default, so when the key is absent the guide comes first.
        if (viewModel.repository.sharedPreferences.getBoolean("key_red_blue_show_guide", false)) {
            startGame()
        } else {
            GuideDialogFragment(intArrayOf(R.drawable.course_img_red_blue_guide), null)
                .setOnFinishListener { RedBlueGuideAction(this).invoke() }
                .show(supportFragmentManager, GuideDialogFragment::class.java.simpleName)
        }
    }

    override fun onTrainingStarted() {
        super.onTrainingStarted()
        refreshQuestion()
        // The answer buttons get their listeners only here, so before training starts this class
        // reacts to no taps.
        findViewById<TextView>(R.id.btn_red).setOnClickListener { onAnswer(ColorGameItem.RED) }
        findViewById<TextView>(R.id.btn_blue).setOnClickListener { onAnswer(ColorGameItem.BLUE) }
    }

    fun refreshQuestion() {
        // Word and ink are drawn independently, so about half the questions conflict; for example,
        // 蓝 in red ink wants the red button.
        wordColor = colors[Random.nextInt(colors.size)]
        inkColor = colors[Random.nextInt(colors.size)]
        tvQuestion.setText(wordColor.stringResId)
        tvQuestion.setTextColor(ContextCompat.getColor(this, inkColor.colorResId))
    }

    private fun onAnswer(answer: ColorGameItem) {
        // Only the ink counts; wordColor plays no part in scoring.
        if (answer == inkColor) {
            viewModel.increment()
            audioController.playCorrect()
            ivFeedback.setImageResource(R.drawable.training_ic_right)
        } else {
            audioController.playWrong()
            viewModel.decrement()
            ivFeedback.setImageResource(R.drawable.training_ic_wrong)
        }
        lifecycleScope.launch { RedBlueFeedbackCoroutine(this@RedBlueActivity) }
    }
}
