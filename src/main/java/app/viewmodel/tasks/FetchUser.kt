package app.viewmodel.tasks

import app.data.DataStore
import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.ServerException
import app.network.error.UnauthorizedException
import com.alibaba.android.arouter.launcher.ARouter

class FetchUser(
    private val navigateToProfile: Boolean
) {
    suspend operator fun invoke() {
        try {
            // Returns without refreshing when lessonCache is null.
            val user = DataStore.lessonCache ?: return
            user.refresh()
            if (navigateToProfile) {
                // Profile navigation happens only when requested, the user is visible and the
                // title is blank; flag is then cleared.
                if (user.isVisible) when {
                    user.title.isBlank() -> {
                        ARouter.getInstance().build("/user/profile").navigation()
                        user.flag = false
                    }

                }

            }
        } catch (e: Exception) {
            // Same exception handling as FetchAndPreCacheVideo.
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
