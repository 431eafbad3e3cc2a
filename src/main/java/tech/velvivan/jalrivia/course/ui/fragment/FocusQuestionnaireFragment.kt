package tech.velvivan.jalrivia.course.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseActivity
import app.course.questionnaire.OptionSelectedAction
import app.course.questionnaire.PreviousPageClickListener
import app.course.questionnaire.QuestionPageChangeCallback
import app.course.questionnaire.WrongAnswerAction
import app.course.viewmodel.QuestionnaireViewModel
import course.ui.learning.questionlist.QuestionnaireAdapter
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import tech.velvivan.jalrivia.course.data.model.QuestionnaireRecord
import tech.velvivan.jalrivia.full.R

/**
 * The focus questionnaire (FocusLearningActivity's startLearningQuestionnaireFragment): one question a page from the
 * activity's QuestionnaireViewModel. An option picked is stored and turns the page; the next button goes on only
 * when the question is answered, and on the last page it submits. An unanswered question is read aloud.
 */
class FocusQuestionnaireFragment : Fragment() {

    val viewModel by sharedViewModel<QuestionnaireViewModel>()

    private var viewCache: HashMap<Int, View?>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.course_fragment_focus_questionnaire, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val records = viewModel.records
        val pager = findCachedView(R.id.pager_questionnaire) as ViewPager2
        @Suppress("UNCHECKED_CAST")
        pager.adapter = QuestionnaireAdapter(requireContext(), records, OptionSelectedAction(this) as b1.t.b.Function2<Long, String, b1.Unit>,
            WrongAnswerAction(this) as b1.t.b.Function2<Long, String, b1.Unit>)
        pager.registerOnPageChangeCallback(QuestionPageChangeCallback(this, records, records.size))
        findCachedView(R.id.btn_previous_page)?.setOnClickListener(PreviousPageClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache = null
    }

    fun findCachedView(id: Int): View? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        return cache[id] ?: view?.findViewById<View>(id)?.also { cache[id] = it }
    }

    /** Whether the question on the current page has an option picked. */
    fun isCurrentAnswered(): Boolean {
        val pager = findCachedView(R.id.pager_questionnaire) as? ViewPager2 ?: return false
        return viewModel.records.getOrNull(pager.currentItem)?.checkedOptionLabel != null
    }

    /** Shows which question of how many is on screen. */
    fun showProgress(current: Int, total: Int) {
        (findCachedView(R.id.progress_questionnaire) as ProgressBar).apply {
            max = total
            progress = current
        }
        (findCachedView(R.id.tv_questionnaire_progress) as AppCompatTextView).text = "$current/$total"
    }

    companion object {
        @JvmStatic
        fun isCurrentAnswered(fragment: FocusQuestionnaireFragment): Boolean = fragment.isCurrentAnswered()

        /** Reads the question aloud through the screen's speech service. */
        @JvmStatic
        fun speakRecord(fragment: FocusQuestionnaireFragment, record: QuestionnaireRecord) {
            (fragment.activity as? BaseActivity)?.speakText(record.questionText)
        }
    }
}
