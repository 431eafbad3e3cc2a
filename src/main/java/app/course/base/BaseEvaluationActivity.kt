/*
 * Base screen for evaluation games. onCreate sets the layout, hides the system bars, runs
 * initViews, then binds the EncouragementViewModel's counter subject so that each emitted value is
 * passed to speakResource while the binding lasts. The training type is the view model's counter.
 * When a game ends, courseViewModel.shouldRetry() decides whether a retry dialog replaces the
 * result or report dialog. updateEvaluationProgress picks the next route from
 * DataStore.deviceCache.
 */
package app.course.base

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.base.ViewUtils
import app.course.training.BaseGameActivity
import app.course.viewmodel.EncouragementViewModel
import app.data.DataStore
import app.common.lifecycle.bindLifecycle
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import tech.velvivan.componentbase.data.model.EvaluationType

abstract class BaseEvaluationActivity: BaseGameActivity() {
    private val showBackButton: Boolean = true
    private val showTitle = true

    val viewModel by viewModel<EncouragementViewModel>()
    override fun getTrainingType(): Int {
        // A game with its reward off (the jigsaw) counts no score of its own: its result is the attention's average.
        if (!getRewardEnable()) return super.getTrainingType()
        // A counter that has not been set yet counts as 0.
        return viewModel.counter.value ?: 0
    }

    override fun updateEvaluationProgress() {
        // If there is no device cache, nothing is launched. The launch runs in lifecycleScope, so
        // it stops with the activity.
        DataStore.deviceCache?.also {
            lifecycleScope.launch {
                if (it.evaluationType != EvaluationType.COURSE) {
                    it.checkLoggedIn()
                    it.buildRoute()?.let { route -> ViewUtils.launchCheckedRoute(route, this@BaseEvaluationActivity) }
                } else if (it.isEnabled()) {
                    it.createPostcard()?.let { route -> ViewUtils.launchCheckedRoute(route, this@BaseEvaluationActivity) }
                } else {
                    it.checkLoggedIn()
                    it.buildRoute()?.let { route -> ViewUtils.launchCheckedRoute(route, this@BaseEvaluationActivity) }
                }
            }
        }
    }

    abstract fun getLayoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is set first, so its views exist when initViews and the counter binding run.
        setContentView(getLayoutId())
        hideNavigationBar()
        hideNorvoTor()
        initViews()
        // 游戏计数
        viewModel.counterSubject.bindLifecycle(this) {
            speakResource(it)
        }
    }

    abstract override fun initViews()

    override fun isTtsSupported(): Boolean {
        // This returns the constant showBackButton, which is true.
        return showBackButton
    }

    override fun getRewardEnable(): Boolean {
        return showTitle
    }

    override fun showTrainingResult(courseType: Int, showNextGame: Boolean) {
        // The retry dialog takes the place of the result screen whenever a retry is due.
        if (courseViewModel.shouldRetry()) {
            showRetryDialog()
        } else {
            super.showTrainingResult(courseType, showNextGame)
        }
    }

    override fun showReportDialog() {
        if (courseViewModel.shouldRetry()) {
            showRetryDialog()
        } else {
            super.showReportDialog()
        }
    }
}
