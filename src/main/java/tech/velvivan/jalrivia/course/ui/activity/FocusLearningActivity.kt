/*
 * Runs a questionnaire-based training screen by wiring QuestionnaireViewModel LiveData to the
 * activity UI. onCreate sets the layout, finds the nav controller and then registers observers.
 * The loading flag shows or hides the loading UI, and messages appear as short toasts. Each
 * records emission opens the questionnaire fragment and starts training, and each submitting
 * emission finishes training. clearCourseState uploads the answers that are not flagged with
 * lieFlag. updateEvaluationProgress clears the records and picks its next route by login state.
 */
package tech.velvivan.jalrivia.course.ui.activity

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import app.base.ViewUtils
import app.base.navigate
import app.data.DataStore
import app.course.training.BaseCourseActivity
import app.course.viewmodel.QuestionnaireViewModel
import app.course.viewmodel.clearQuestionnaireRecord
import app.common.lifecycle.bindLifecycle
import com.alibaba.android.arouter.facade.annotation.Route
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import tech.velvivan.componentbase.data.model.AnswerInfo
import tech.velvivan.jalrivia.course.data.model.QuestionnaireRecord
import tech.velvivan.jalrivia.full.R

@Route(path = "/course/focus_learning")
class FocusLearningActivity : BaseCourseActivity() {

    private val viewModel by viewModel<QuestionnaireViewModel>()
    override fun onHideTTSQuestion(): Boolean = true

    override fun onShowTTSQuestionSwitch(): Boolean = true

    /**
     * Assigned in onCreate before the records observer is registered, because that observer reads
     * it.
     */
    private lateinit var navController: NavController

    override fun updateEvaluationProgress() {
        // If there is no device cache, this returns without clearing records or navigating.
        val deviceCache = DataStore.deviceCache ?: return
        lifecycleScope.launch {
            val isLoggedIn = deviceCache.checkLoggedIn()
            // The records are cleared first, whichever branch runs afterwards.
            viewModel.clearQuestionnaireRecord()
            // The route to open next depends on the result of checkLoggedIn()
            if (isLoggedIn) {
                val postcard = deviceCache.buildRoute()
                // When the route comes back null, nothing is navigated and the activity stays
                // open.
                if (postcard != null) {
                    navigate(postcard, this@FocusLearningActivity)
                }
            } else {
                val postcard = deviceCache.resolveRoute()
                if (postcard != null) {
                    navigate(postcard, this@FocusLearningActivity)
                }
            }
        }

    }

    override fun clearCourseState() {
        // Example: with three records and one of them having lieFlag true, two
        // AnswerInfo(questionId, checkedOptionLabel) entries are uploaded. With no records, an
        // empty list is still uploaded.
        courseViewModel.uploadCourseRecord(
            viewModel.records
                .filter { !it.lieFlag }
                .map { AnswerInfo(it.questionId, it.checkedOptionLabel) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.course_activity_focus_learning)
        initBaseViews()
        // This must run before the observers below, since the records observer navigates with it.
        navController =
            ViewUtils.findNavController(this@FocusLearningActivity, R.id.course_learning_course_nav_host_fragment)


        viewModel.loading.observe(this, Observer {
            if (it) {
                showLoading()
            } else {
                dismissLoading()
            }
        })

        viewModel.messageSubject.bindLifecycle(this) { msg ->
            Toast.makeText(this@FocusLearningActivity, msg, Toast.LENGTH_SHORT).show()
        }
        viewModel.submitting.observe(this, object : Observer<Boolean> {
            // The Boolean is ignored, so any emission, true or false, calls finishTraining.
            override fun onChanged(t: Boolean) {
                finishTraining()
            }
        })

        viewModel.recordsLiveData.observe(this, object : Observer<List<QuestionnaireRecord>> {
            override fun onChanged(t: List<QuestionnaireRecord>) {
                // Every new list emission navigates again and calls startTraining again.
                navController.navigate(R.id.startLearningQuestionnaireFragment)
                startTraining()
            }
        })
    }
}
