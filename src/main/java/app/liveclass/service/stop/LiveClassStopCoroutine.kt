/*
 * Stops the live-class service and unbinds from it if bound, then waits briefly behind a loading
 * indicator and closes the activity with its exit transition.
 */
package app.liveclass.service.stop

import tech.velvivan.jalrivia.liveclass.ui.activities.LiveClassActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class LiveClassStopCoroutine(private val activity: LiveClassActivity, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.showLoading()

        activity.stopService(activity.serviceIntent)
        if (activity.isServiceBound) {
            activity.unbindService(activity.serviceConnection)
            // Clearing the flag keeps a second run from unbinding again, which Android rejects
            // with an exception.
            activity.isServiceBound = false
        }

        // Give the service time to shut down before leaving
        delay(500L)

        activity.dismissLoading()
        activity.finishAfterTransition()
    }
}
