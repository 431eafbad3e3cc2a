/*
 * Hosts the training report screen by inflating its layout, calling hideNorvoTor, observing the
 * view model's title value and then asking the view model to load the latest training report. Each
 * emitted value becomes the record id of a chart report fragment, built through ARouter, which
 * fills the container.
 */
package tech.velvivan.jalrivia.report.ui.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.base.BaseActivity
import report.viewmodel.LoginViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import org.koin.androidx.viewmodel.ext.android.viewModel
import tech.velvivan.componentbase.data.model.TrainingType
import tech.velvivan.jalrivia.full.R

@Route(path = "/report/training")
class TrainingReportActivity : BaseActivity() {

    private val viewModel by viewModel<LoginViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.report_activity_training)
        hideNorvoTor()
        // Each emitted value builds a new fragment, and replace swaps out any earlier one, so the
        // container holds one report fragment even when the value arrives more than once.
        viewModel.title.observe(this, Observer {
            // The emitted value is passed as the chart record id, with student id -1, class-only
            // data off and the title and continue button switched on.
            val fragment: Fragment = ARouter.getInstance()
                .build("/report/chart_report")
                .withString("extra_chart_record_id", it)
                .withBoolean("extra_title_enable", true)
                .withLong("extra_student_id", -1L)
                .withBoolean("extra_class_data_only", false)
                .withInt("extra_training_type", TrainingType.TRAINING.type)
                .withBoolean("extra_continue_button_enable", true)
                .navigation() as Fragment
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.container_training_report, fragment)
                commit()
            }
        })
        // -1 means no specific student
        viewModel.loadLatestTrainingReport(-1L)
    }
}
