/*
 * Holds the password screen's state: LiveData flags for submit, loading and logout, Rx subjects
 * for level, progress and error text, and the account, email and mode the caller sets. The
 * changePassword extension reads these fields and clears loading in its finally block.
 */
package app.account.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.launch
import user.domain.UserRepository

class ManagePasswordViewModel(val userRepository: UserRepository) : ViewModel() {
    val canSubmit = MutableLiveData(false)
    val loading = MutableLiveData(false)

    val levelSubject = PublishSubject.create<Int>()
    val progressSubject = PublishSubject.create<Int>()
    val errorSubject = PublishSubject.create<String>()

    var account: String = ""
    var email: String = ""
    /**
     * When true, the old password is neither checked nor sent, and changePassword resets by
     * account and email instead.
     */
    var skipOldPassword = false

    var passwordChanged = false

    val logoutLoading = MutableLiveData(false)

    /**
     * Each length range is inclusive, so 8 and 32 pass while 7 and 33 fail.
     */
    fun validateInputs(newPassword: String, password2: String, oldPassword: String) {
        canSubmit.value = newPassword.length in 8..32
                && password2.length in 8..32
                && (skipOldPassword || oldPassword.length in 8..32)
    }

    fun logout(onSuccess: () -> Unit) {
        loading.value = true
        viewModelScope.launch {
            userRepository.logout()
            onSuccess()
        }
    }
}
