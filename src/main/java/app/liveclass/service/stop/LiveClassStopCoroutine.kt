package app.liveclass.service.stop

import tech.velvivan.jalrivia.liveclass.ui.activities.LiveClassActivity
import y0.o.a.i

class LiveClassStopCoroutine(private val activity: LiveClassActivity) {
    suspend fun run() {
        activity.showLoading()

        activity.stopService(activity.serviceIntent)
        // Unbinding a connection that is not bound throws, so this is guarded.
        if (activity.isServiceBound) {
            activity.unbindService(activity.serviceConnection)
            // Cleared so a repeated stop does not unbind twice.
            activity.isServiceBound = false
        }

        // Give the service time to shut down before leaving
        i.F(500L)

        activity.dismissLoading()
        activity.finishAfterTransition()
    }
}
