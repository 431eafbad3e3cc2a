/*
 * Stops the teacher UDP service, waits briefly behind a loading indicator, then routes to the main
 * screen.
 */
package app.liveclass.service.stop

import com.alibaba.android.arouter.launcher.ARouter
import org.jetbrains.anko.intentFor
import tech.velvivan.jalrivia.liveclass.data.services.local.TeacherUdpService
import tech.velvivan.jalrivia.liveclass.ui.activities.StatisticsActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class StatisticsStopCoroutine(private val activity: StatisticsActivity, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.showLoading()

        // The service is stopped through an explicit intent for its class, and nothing is unbound
        // here.
        activity.stopService(activity.intentFor<TeacherUdpService>())

        // Give the service time to shut down before leaving
        delay(500L)

        activity.dismissLoading()
        // Navigation goes through the router path with the activity as context, and this activity
        // is not finished.
        ARouter.getInstance()
            .build("/app/main")
            .navigation(activity)
    }
}
