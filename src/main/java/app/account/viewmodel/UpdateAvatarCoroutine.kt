/*
 * Uploads an avatar through the repository, keeping loading true while the call runs and turning
 * connection and authorization failures into app-wide signals. UpdateAvatarCoroutine wraps the
 * same call as a function of scope and continuation, so code that supplies a completion directly
 * can start it.
 */
package app.account.viewmodel

import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.UnauthorizedException
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

suspend fun UserInfoViewModel.updateAvatar(avatarFile: File, fileName: String) {
    loading.value = true
    try {
        userRepository.updateAvatar(avatarFile, fileName)
    } catch (e: Exception) {
        when (e) {
            is NoConnectionException -> AppSignals.instance.notifySessionChanged()
            is UnauthorizedException -> AppSignals.instance.requestReload()
        }
    } finally {
        loading.value = false
    }
}

/** [updateAvatar] in the form Java launches it: a coroutine block, given its completion. */
class UpdateAvatarCoroutine(private val viewModel: UserInfoViewModel, private val avatarFile: File, private val fileName: String?,
                            completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * The scope is not used, and a null fileName becomes an empty string. The result is either the
     * suspension marker or the finished value.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { viewModel.updateAvatar(avatarFile, fileName.orEmpty()) }.startCoroutineUninterceptedOrReturn(completion)
}
