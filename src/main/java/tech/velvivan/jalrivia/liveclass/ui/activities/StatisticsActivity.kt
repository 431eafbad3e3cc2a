package tech.velvivan.jalrivia.liveclass.ui.activities

import android.os.Bundle
import android.view.View
import app.base.BaseActivity
import app.liveclass.service.stop.StatisticsStopServiceAction
import tech.velvivan.jalrivia.full.R

/**
 * The live class's statistics, opened from LiveClassActivity (OpenStatisticsListener); ending the class here stops the
 * teacher service and goes back to /app/main (StatisticsStopServiceAction).
 */
class StatisticsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.liveclass_activity_statistics)
        hideNorvoTor()
        findViewById<View>(R.id.tv_end_live_class).setOnClickListener { StatisticsStopServiceAction(this).invoke() }
    }
}
