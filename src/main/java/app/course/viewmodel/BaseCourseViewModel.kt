/*
 * Keeps the attention samples of one course session, uploads them with the answers as a course
 * record and builds the styled summary text shown afterwards. Callers feed samples through
 * addAttentionValue and must set attentionInfo before uploadCourseRecord or buildDescription's
 * caller relies on it, since that lateinit field is read during upload. Upload results go out on
 * percentSubject, and user messages on messageSubject as text paired with a flag that is true only
 * for the no-connection case. Training, promote and evaluation types are read from the repository.
 */
package app.course.viewmodel

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.ViewUtils
import app.events.AppSignals
import app.network.error.ApiException
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException
import app.appstate.AppHolder
import app.course.repository.CourseRepository
import app.content.error.ContentAccessException
import app.content.error.ContentLoadException
import app.content.error.ContentValidationException
import app.data.DataStore
import io.reactivex.subjects.PublishSubject
import java.util.Objects
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import tech.velvivan.componentbase.data.model.AnswerInfo
import tech.velvivan.componentbase.data.model.AttentionInfo
import tech.velvivan.componentbase.data.model.EvaluationType
import tech.velvivan.componentbase.data.model.PromoteType
import tech.velvivan.componentbase.data.model.TrainingType
import tech.velvivan.jalrivia.full.R

class BaseCourseViewModel(val repository: CourseRepository) : ViewModel() {

    /**
     * Set true when an upload starts and reset in the finally block, whether it succeeded or
     * failed.
     */
    val loading = MutableLiveData<Boolean>()
    val percentSubject = PublishSubject.create<Int>()
    val messageSubject = PublishSubject.create<Pair<String, Boolean>>()

    /**
     * Parallel to timestamps: addAttentionValue appends to both, so index i of each describes the
     * same sample.
     */
    val attentionValues = mutableListOf<Double>()
    val timestamps = mutableListOf<Long>()
    @JvmField val rawFirstValues = mutableListOf<Double>()
    @JvmField val rawSecondValues = mutableListOf<Double>()
    lateinit var attentionInfo: AttentionInfo

    /**
     * Reports the school cache's paused state, or false when there is no cache.
     */
    fun isDeviceConnected() = DataStore.schoolCache?.isPaused() ?: false

    /**
     * 是否是任务或者作业
     */
    fun isTaskOrHomework(): Boolean {
        val trainingType = getTrainingType()
        // True for a TASK, or for a PROMOTE whose promote type is HOMEWORK; every other
        // combination is false.
        return trainingType == TrainingType.TASK || (trainingType == TrainingType.PROMOTE && repository.promoteType == PromoteType.HOMEWORK)
    }

    fun getTrainingType(): TrainingType {
        return repository.trainingType
    }

    /** An evaluation's game ends on its retry dialog (its retries counted in courseParams) instead of the result. */
    /** A focus evaluation's dimension game offers its retries before it goes on. */
    fun shouldRetry(): Boolean = isFocusEvaluation()

    fun isTraining(): Boolean {
        return getTrainingType() == TrainingType.TRAINING
    }

    fun isFocusEvaluation(): Boolean {
        return (repository.trainingType == TrainingType.EVALUATION && repository.evaluationType == EvaluationType.FOCUS)
    }


    fun addAttentionValue(value: Double, time: Int) {
        attentionValues.add(value)
        // Seconds are stored as milliseconds, so time 12 becomes 12000.
        timestamps.add(time * 1000L)
    }

    fun uploadCourseRecord(courses: List<AnswerInfo>) {
        viewModelScope.launch {
            loading.value = true
            try {
                // A null percent from the repository is emitted as 0.
                val percent = repository.uploadCourseRecord(attentionInfo, courses) ?: 0
                percentSubject.onNext(percent)
            } catch (e: Exception) {
                // Every failure maps to exactly one outcome: a retry message, a reload request, a
                // zero percent, the API description or a generic failure text.
                y0.l.a.g.c(e, "BaseCourseViewModel, uploadCourseRecord")
                // 根据不同的异常，给出不同的提示
                when (e) {
                    // 没有网络连接
                    is NoConnectionException -> {
                        messageSubject.onNext("训练数据上传失败，请在检查网络后点击重试" to true)
                        // Offline, the record is stored through insertCourseRecord with the
                        // current types and courseParams; it runs in its own coroutine, so loading
                        // may turn false before it finishes.
                        viewModelScope.launch {
                            repository.insertCourseRecord(
                                trainingType = repository.trainingType.type,
                                promoteType = repository.promoteType.type,
                                evaluationType = repository.evaluationType.type,
                                attentionInfo = attentionInfo,
                                answers = courses,
                                courseParams = repository.courseParams
                            )
                        }
                    }

                    is UnauthorizedException -> {
                        // No message is emitted here; the reload request is the only reaction.
                        AppSignals.instance.requestReload()
                    }
                    is ContentLoadException,
                    is ContentValidationException,
                    is ContentAccessException -> percentSubject.onNext(0)
                    is ApiException -> messageSubject.onNext(e.description to false)
                    else -> {
                        // Content load, validation and access errors instead emit 0 on
                        // percentSubject, and an ApiException shows its own description, both with
                        // the flag false.
                        messageSubject.onNext("训练数据上传失败" to false)
                    }
                }
            } finally {
                loading.value = false
            }
        }
    }

    fun buildDescription(isMeditation: Boolean): CharSequence {
        val application = AppHolder.sApplication
        // Throws with this message if the application holder was never set.
        Objects.requireNonNull(application, "u should init first")
        val context = application.applicationContext
        // Meditation counts the share of samples below the focus threshold, so 3 of 4 below gives
        // 75; otherwise ViewUtils computes the percent. No samples gives 0 for meditation.
        val attention = if (isMeditation) {
            if (attentionValues.isEmpty()) {
                0
            } else {
                (attentionValues.filter { it < ViewUtils.focusThreshold }
                    .size.toFloat() * 100f / attentionValues.size.toFloat()).roundToInt()
            }
        } else {
            ViewUtils.attentionPercent(attentionValues)
        }

        val suffix = if (isMeditation) {
            context.getString(R.string.course_dialog_description_suffix_meditation, attention)
        } else {
            context.getString(R.string.course_dialog_description_suffix_focus, attention)
        }
        val prefix = if (isMeditation) {
            context.getString(R.string.course_dialog_description_prefix_meditation)
        } else {
            context.getString(R.string.course_dialog_description_prefix_focus)
        }
        val prefixSpannable = SpannableStringBuilder(prefix)
        val sizeSpan = RelativeSizeSpan(2.22f)
        // Both spans start where the prefix ends, so they cover only the appended average.
        val sizeStart = prefixSpannable.length
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.base_colorPrimary))
        val colorStart = prefixSpannable.length
        val avg =
            if (attentionValues.isEmpty()) 0 else attentionValues.average().roundToInt()
        prefixSpannable.append(avg.toString())
        // 平均值用主题色和放大的字号显示
        prefixSpannable.setSpan(colorSpan, colorStart, prefixSpannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        prefixSpannable.setSpan(sizeSpan, sizeStart, prefixSpannable.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // The suffix is appended after the spans are set; their exclusive end keeps it in the
        // default style.
        return prefixSpannable.append(suffix)
    }
}
