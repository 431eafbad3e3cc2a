package tech.velvivan.jalrivia.course.ui.activity

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.lifecycle.bindLifecycle
import app.course.training.BaseCourseActivity
import app.course.viewmodel.CourseLearningViewModel
import app.learning.model.QuestionModel
import app.recycler.ItemAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import course.ui.learning.page.AnswerLabelAction
import course.ui.learning.page.LoadingObserver
import course.ui.learning.page.ProgressAdapterFactory
import course.ui.learning.page.QuestionListObserver
import course.ui.learning.page.ToastMessageHandler
import course.ui.learning.questionlist.QuestionListAdapter
import org.koin.androidx.viewmodel.ext.android.viewModel
import tech.velvivan.componentbase.data.model.AnswerInfo
import tech.velvivan.jalrivia.full.R

/**
 * The course evaluation's learning questionnaire (/course/course_learning), the course-evaluation sibling of
 * FocusLearningActivity: the questions of every dimension (CourseLearningViewModel) in pages of at most four
 * (QuestionListObserver), the page's questions in rv_questions, one progress cell a page in progress_questions.
 * The next button goes on once every question of the page has an option (AnswerLabelAction); on the last page it
 * ends the training, whose record goes up with all the answers (CourseRepository.uploadCourseEvaluationRecord).
 */
@Route(path = "/course/course_learning")
class CourseLearningActivity : BaseCourseActivity() {

    private val viewModel by viewModel<CourseLearningViewModel>()

    /** The page on screen, from [START_INDEX]. */
    @JvmField
    var counter = START_INDEX

    /** One answer a question, by page, as QuestionListObserver made them; their option labels are set as they are picked. */
    @JvmField
    var answerGroups: List<List<AnswerInfo>> = emptyList()

    /** The progress cells' layout; NextPageClickListener scrolls it on to the page on screen. */
    @JvmField
    val progressLayoutManager: Lazy<LinearLayoutManager> =
        lazy { LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) }

    /** One cell a page (its items are the pages' indices), drawn by QuestionIndexBinder. */
    val progressAdapter: ItemAdapter<Int> by lazy(ProgressAdapterFactory(this))

    private lateinit var questionAdapter: QuestionListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.course_activity_course_learning)
        initBaseViews()

        questionAdapter = QuestionListAdapter(this, emptyList())
        @Suppress("UNCHECKED_CAST")
        questionAdapter.onAnswerSelected = AnswerLabelAction(this) as b1.t.b.Function2<Int, String, b1.Unit>
        (findCachedView(R.id.rv_questions) as RecyclerView).apply {
            layoutManager = LinearLayoutManager(this@CourseLearningActivity)
            adapter = questionAdapter
        }
        (findCachedView(R.id.progress_questions) as RecyclerView).apply {
            layoutManager = progressLayoutManager.value
            adapter = progressAdapter
        }
        // Off until the page on screen is answered.
        findCachedView(R.id.btn_next_page)?.isEnabled = false

        viewModel.loading.observe(this, LoadingObserver<Boolean>(this))
        viewModel.textSubject.bindLifecycle(this, ToastMessageHandler(this))
        // The questions in: pages are made, the first is shown and the training starts.
        viewModel.items.observe(this, QuestionListObserver<Any>(this))
    }

    /** Shows the questions of one page. */
    fun setAnswers(questions: List<QuestionModel>) {
        questionAdapter.items = questions
        questionAdapter.notifyDataSetChanged()
    }

    /** The record goes up with every page's answers. */
    override fun clearCourseState() {
        courseViewModel.uploadCourseRecord(answerGroups.flatten())
    }

    companion object {
        /** The first page's index. */
        const val START_INDEX = 0
    }
}
