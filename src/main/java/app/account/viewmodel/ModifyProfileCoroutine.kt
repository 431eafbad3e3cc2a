/*
 * Sends edited profile fields to the repository and sets loaded on success. On failure it signals
 * a session change, requests a reload, or puts a server error's description in errorText. Loading
 * is cleared in every case.
 */
package app.account.viewmodel

import app.data.model.User
import app.events.AppSignals
import app.network.error.NoConnectionException
import app.network.error.ServerException
import app.network.error.UnauthorizedException

suspend fun UserInfoViewModel.modifyProfile(
    nickname: String,
    bio: String,
    areaSelection: User.Gender?,
    birthYear: Int?
) {
    try {
        // bio is passed as the email argument, and areaSelection's value, or null, is passed as
        // gender.
        userRepository.modifyUserInfo(
            nickname = nickname,
            email = bio,
            gender = areaSelection?.value,
            birthYear = birthYear
        )
        loaded.value = true
    } catch (e: Exception) {
        when (e) {
            is NoConnectionException -> {
                AppSignals.instance.notifySessionChanged()
                if (e is ServerException) {
                    errorText.value = e.description
                }
            }
            is UnauthorizedException -> AppSignals.instance.requestReload()
            is ServerException -> {
                errorText.value = e.description
            }
        }
    } finally {
        loading.value = false
    }
}
