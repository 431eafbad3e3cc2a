/*
 * Refreshes the user held in DataStore.lessonCache and, when built with navigateToProfile, opens
 * the "/user/profile" route if a profile check is pending and the display name is blank. It is
 * launched like the other tasks, through the Function2 invoke. Connection and authorization
 * failures raise the same app signals as the video task.
 */
package app.viewmodel.tasks

import app.data.DataStore
import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.ServerException
import app.network.error.UnauthorizedException
import com.alibaba.android.arouter.launcher.ARouter
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class FetchUser(
    private val navigateToProfile: Boolean
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /** The form the view model launches it in: as a coroutine block, given its completion. */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(completion)

    suspend operator fun invoke() {
        try {
            // With no cached user there is nothing to refresh, so the task returns.
            val user = DataStore.lessonCache ?: return
            user.refresh()
            if (navigateToProfile) {
                if (user.isProfileCheckPending) when {
                    user.displayName.isBlank() -> {
                        ARouter.getInstance().build("/user/profile").navigation()
                        // The flag is cleared only after navigating, so a user with a non-blank
                        // name keeps it pending.
                        user.setProfileCheckPending(false)
                    }

                }

            }
        } catch (e: Exception) {
            if (e is NoConnectionException) {
                AppSignals.instance.notifySessionChanged()
            } else if (e is ServerException) {

            } else if (e is UnauthorizedException) {
                AppSignals.instance.requestReload()
            } else if (e is ServerException) {

            }
        }
    }
}
