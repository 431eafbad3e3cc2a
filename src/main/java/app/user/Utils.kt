package app.user

import android.annotation.SuppressLint
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.appstate.AppHolder
import app.data.error.VerificationCodeException
import app.data.model.User
import app.network.error.ServerException
import app.ui.edittext.ClearButtonVisibilityWatcher
import app.ui.edittext.ClearTextClickListener
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import tech.velvivan.componentbase.domain.model.UserType
import tech.velvivan.jalrivia.user.data.models.LoginResponse
import user.remote.exception.BadRequestException
import user.remote.exception.ServerErrorException
import app.common.lifecycle.bindLifecycle as bind

/** The user module's helpers: stream binding, the server's error codes, the device id, the login answer as a [User]. */
object Utils {
    /** Delivers [source]'s items to [onNext] while [owner] lives (and, given [minState], is at least in it). */
    @JvmStatic
    fun <T> bindLifecycle(source: Observable<T>, owner: LifecycleOwner, minState: Lifecycle.State?, onError: Any?, onComplete: Any?,
                          onSubscribe: Any?, onNext: (T) -> Any?, mask: Int): Disposable =
        source.bind(owner, onNext = { if (minState == null || owner.lifecycle.currentState.isAtLeast(minState)) onNext(it) })

    /** The server's codes as the user module's errors: 400 no such account, 422 a wrong code, other answers a refusal. */
    @JvmStatic
    fun toUserException(e: Exception): Exception = when {
        e !is ServerException -> e
        e.code == 400 -> BadRequestException(e.code, e.message.orEmpty())
        e.code == 422 -> VerificationCodeException(e.code, e.message.orEmpty())
        else -> ServerErrorException(e.code, e.message.orEmpty())
    }

    @SuppressLint("HardwareIds")
    @JvmStatic
    fun deviceId(): String =
        Settings.Secure.getString(AppHolder.application.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    @JvmStatic
    fun mapToUser(response: LoginResponse): User {
        val info = response.userInfo
        return User(
            if (response.accountType == "STUDENT") UserType.STUDENT else if (response.accountType == "TEACHER") UserType.TEACHER else UserType.UNDEFINED,
            response.loginName, info.nickname.orEmpty(), info.email.orEmpty(), info.avatar.orEmpty(), info.coin, info.school?.id,
            info.classes?.map { "${it.gradeName}${it.name}" } ?: emptyList(), info.classes?.map { it.id } ?: emptyList(),
            info.school?.name.orEmpty(), null, info.birthYear, info.gender, info.school?.deviceType,
        )
    }

    /** Shows [clear] while [edit] holds text; a tap on it empties the field. */
    @JvmStatic
    fun bindClearButton(edit: EditText, clear: ImageView) {
        edit.addTextChangedListener(ClearButtonVisibilityWatcher(edit, clear))
        clear.setOnClickListener(ClearTextClickListener(edit))
        clear.visibility = if (edit.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
