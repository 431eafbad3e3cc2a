/*
 * Shows the score, then shows the guide, and training starts only through FindDiffGuideAction.
 * onTrainingStarted builds the adapter, gives it a callback that turns each answer into a score
 * step and a sound, and lays the cells out three to a row.
 */
package tech.velvivan.jalrivia.course.dimension.diff

import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.course.base.BaseEvaluationActivity
import app.course.finddiff.FindDiffAdapter
import app.course.finddiff.FindDiffGuideAction
import com.alibaba.android.arouter.facade.annotation.Route
import dialog.guide.GuideDialogFragment
import tech.velvivan.jalrivia.full.R

/**
 * The find-difference game (observation): nine cells, eight alike and one different; the player taps the different
 * one. A right answer raises the score, a wrong one lowers it (EncouragementViewModel); FindDiffGame sets the next question.
 */
@Route(path = "/course/find_diff")
class FindDiffActivity : BaseEvaluationActivity() {
    lateinit var adapter: FindDiffAdapter

    override fun getLayoutId() = R.layout.course_activity_find_diff

    override fun initViews() {
        viewModel.counter.observe(this) {
            findViewById<TextView>(R.id.tv_score_find_diff).text = getString(R.string.course_score_with_format, it)
        }
        // No preference is checked here, so the guide shows on every launch, and adapter exists
        // only once training has started.
        GuideDialogFragment(intArrayOf(R.drawable.course_img_find_diff_guide), null)
            .setOnFinishListener { FindDiffGuideAction(this).invoke() }
            .show(supportFragmentManager, GuideDialogFragment::class.java.simpleName)
    }

    override fun onTrainingStarted() {
        super.onTrainingStarted()
        adapter = FindDiffAdapter(this)
        adapter.onAnswered = { right ->
            if (right) {
                viewModel.increment()
                audioController.playCorrect()
            } else {
                viewModel.decrement()
                audioController.playWrong()
            }
        }
        findViewById<RecyclerView>(R.id.list_find_diff).run {
            layoutManager = GridLayoutManager(context, 3)
            // The label is needed because, inside run, a bare adapter would name the
            // RecyclerView's own property.
            adapter = this@FindDiffActivity.adapter
        }
    }
}
