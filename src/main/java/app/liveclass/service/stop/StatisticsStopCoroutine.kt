package app.liveclass.service.stop

import app.base.navigateFrom
import com.alibaba.android.arouter.launcher.ARouter
import org.jetbrains.anko.intentFor
import tech.velvivan.jalrivia.liveclass.data.services.local.TeacherUdpService
import tech.velvivan.jalrivia.liveclass.ui.activities.StatisticsActivity
import y0.o.a.i

class StatisticsStopCoroutine(private val activity: StatisticsActivity) {
    suspend fun run() {
        activity.showLoading()

        // Only the service is stopped here; nothing is unbound.
        activity.stopService(activity.intentFor<TeacherUdpService>())

        // Give the service time to shut down before leaving
        i.F(500L)

        activity.dismissLoading()
        // Navigation happens only after the pause and after loading is dismissed.
        ARouter.getInstance()
            .build("/app/main")
            .navigateFrom(activity)
    }
}
