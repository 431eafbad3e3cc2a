/*
 * Keeps the signed-in user in memory and in preferences, and wraps the user network calls so that
 * their failures come back as user-level exceptions. setCurrentUser is the one write path. It
 * updates currentUser, hands the user to userLiveData, realigns the lesson cache's current class,
 * and stores the user both as one object and as separate keys; passing null removes those keys.
 * getCurrentUser reads in the reverse order: memory first, then the stored object, then the
 * separate keys. Network methods go through userApiService, profile-changing ones end in
 * setCurrentUser, and most failures pass through ErrorMapper.map and then Utils.toUserException.
 */
package user.domain

import app.data.DataStore
import app.data.model.User
import app.data.model.copy
import app.network.mapper.ErrorMapper
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import tech.velvivan.componentbase.domain.model.UserType
import tech.velvivan.jalrivia.user.data.models.ChangeMobileRequest
import tech.velvivan.jalrivia.user.data.models.ChangePasswordRequest
import tech.velvivan.jalrivia.user.data.models.LoginRequest
import tech.velvivan.jalrivia.user.data.models.LoginResponse
import tech.velvivan.jalrivia.user.data.models.ModifyUserInfoRequest
import tech.velvivan.jalrivia.user.data.models.RegisterRequest
import tech.velvivan.jalrivia.user.data.models.ResetPasswordRequest
import tech.velvivan.jalrivia.user.data.models.SendCaptchaRequest
import tech.velvivan.jalrivia.user.data.models.VerifyCaptchaRequest
import app.user.Utils
import app.account.prefs.AccountEntriesToken
import app.account.prefs.AccountToken as TypeUser
import app.account.prefs.UserPreferences as UserSharedPreferencesService
import user.remote.api.UserApi
import user.remote.exception.BadRequestException
import user.remote.exception.ServerErrorException
import user.model.CaptchaScene
import x0.n.e0
import y0.l.a.g
import java.io.File

class UserRepository(
    private val userApiService: UserApi,
    @JvmField val userSharedPreferencesService: UserSharedPreferencesService,
) {

    /**
     * In-memory copy that getCurrentUser returns before touching preferences; only setCurrentUser
     * assigns it.
     */
    private var currentUser: User? = null
    /**
     * setCurrentUser hands every new non-null user to this holder; the null path leaves it
     * untouched.
     */
    @JvmField val userLiveData = e0<User?>()

    /**
     * Neither the stored nor the rebuilt user is put into currentUser, so until setCurrentUser
     * runs, every call reads preferences again.
     */
    fun getCurrentUser(): User? {

        currentUser?.let { return it }

        val string = userSharedPreferencesService.preferences.getString("KEY_USER", "")
        val userInfo: User? = if (string != null) {
            try {
                // Any exception while turning the stored string into a User, with the type taken
                // from TypeUser, gives null so the per-field fallback runs.
                y0.j.c.i().e(string, TypeUser().type)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }

        // The fallback reads the keys that setCurrentUser writes one by one. The user type is the
        // stored ordinal indexing UserType.values(), and coin is fixed at 0 since no coin key is
        // kept. A null school id, saved as 0L, comes back as 0L and not null. Missing class lists
        // become empty.
        return if (userInfo != null) {
            return userInfo
        } else {
            // Int.MIN_VALUE marks a value that was never stored
            User(
                userType = UserType.values()[userSharedPreferencesService.getInt("KEY_USER_TYPE")],
                username = userSharedPreferencesService.getString("KEY_USERNAME"),
                name = userSharedPreferencesService.getString("KEY_NAME"),
                email = userSharedPreferencesService.getString("KEY_EMAIL"),
                avatar = userSharedPreferencesService.getString("KEY_AVATAR"),
                coin = 0,
                schoolId = userSharedPreferencesService.preferences.getLong("KEY_SCHOOL_ID", 0L),
                schoolName = userSharedPreferencesService.getString("KEY_SCHOOL_NAME"),

                classNameList = userSharedPreferencesService.getClassNames() ?: emptyList(),
                classIdList = userSharedPreferencesService.getClassIds() ?: emptyList(),

                birthYear = userSharedPreferencesService.preferences.getInt("KEY_BIRTH_YEAR", Int.MIN_VALUE)
                    .takeIf { it != Int.MIN_VALUE },
                gender = userSharedPreferencesService.preferences.getInt("KEY_GENDER", Int.MIN_VALUE)
                    .takeIf { it != Int.MIN_VALUE },
                deviceType = userSharedPreferencesService.preferences.getInt("KEY_DEVICE_TYPE", Int.MIN_VALUE)
                    .takeIf { it != Int.MIN_VALUE },

            )
        }
    }

    /**
     * Returns early when an equal (==) non-null user is already current; null always goes through
     * and clears storage. The order of steps is memory, then lesson cache, then holder, then
     * preferences.
     */
    fun setCurrentUser(user: User?) {
        if (user != null && currentUser == user) return

        currentUser = user
        if (user != null) {
            // If the lesson cache's class is not among the new user's classes, it moves to the
            // user's first class, or to 0L and an empty name when the list is empty. For example,
            // classIdList [7, 9] with current id 3 switches to 7. A null classIdList makes
            // contains yield null, not false, so nothing changes.
            DataStore.lessonCache?.let {
                if (currentUser?.classIdList?.contains(it.currentClassId) == false) {
                    it.setCurrentClassId(currentUser?.classIdList?.firstOrNull() ?: 0L)
                    it.setCurrentClassName(currentUser?.classNameList?.firstOrNull().orEmpty())
                }
            }

            userLiveData.k(user)
            g.a("UserSharedPreferencesService, saveUser user = ${user.username}")
            // The whole object goes under KEY_USER and each field again under its own key, so
            // getCurrentUser can still rebuild the user when the stored object cannot be read
            // back.
            userSharedPreferencesService.putObject("KEY_USER", user)

            userSharedPreferencesService.putInt("KEY_USER_TYPE", user.userType.ordinal)
            userSharedPreferencesService.putString("KEY_USERNAME", user.username)
            userSharedPreferencesService.putString("KEY_NAME", user.name)
            userSharedPreferencesService.putString("KEY_EMAIL", user.email)
            userSharedPreferencesService.putString("KEY_AVATAR", user.avatar)
            // A null school id is saved as 0L; null birthYear, gender and deviceType are saved as
            // Int.MIN_VALUE, which the reader maps back to null.
            userSharedPreferencesService.putLong("KEY_SCHOOL_ID", user.schoolId ?: 0L)
            userSharedPreferencesService.putString("KEY_SCHOOL_NAME", user.schoolName)
            userSharedPreferencesService.putObject("KEY_CLASS_NAME_LIST", user.classNameList)
            userSharedPreferencesService.putObject("KEY_CLASS_ID_LIST", user.classIdList)
            userSharedPreferencesService.putInt("KEY_BIRTH_YEAR", user.birthYear ?: Int.MIN_VALUE)
            userSharedPreferencesService.putInt("KEY_GENDER", user.gender ?: Int.MIN_VALUE)
            userSharedPreferencesService.putInt("KEY_DEVICE_TYPE", user.deviceType ?: Int.MIN_VALUE)
        } else {
            // One editor removes every key written above, including both class lists, and apply
            // commits them together without blocking the caller.
            userSharedPreferencesService.preferences.edit()
                .remove("KEY_USER")
                .remove("KEY_USER_TYPE")
                .remove("KEY_USERNAME")
                .remove("KEY_NAME")
                .remove("KEY_EMAIL")
                .remove("KEY_AVATAR")
                .remove("KEY_SCHOOL_ID")
                .remove("KEY_SCHOOL_NAME")
                .remove("KEY_CLASS_NAME_LIST")
                .remove("KEY_CLASS_ID_LIST")
                .remove("KEY_BIRTH_YEAR")
                .remove("KEY_GENDER")
                .remove("KEY_DEVICE_TYPE")
                .apply()
        }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun login(phone: String, password: String): User {
        try {
            // The request carries Utils.deviceId() beside the phone and password.
            val response = userApiService.login(
                LoginRequest(
                    phone,
                    password,
                    Utils.deviceId(),
                ),
            )
            // The token is stored before the response is mapped and made the current user.
            userSharedPreferencesService.putString("KEY_TOKEN", response.token)
            return Utils.mapToUser(response).also {
                setCurrentUser(it)
            }
        } catch (exception: Exception) {
            // Any failure, from the call or from the mapping, becomes a user exception. When that
            // exception is BadRequestException or ServerErrorException, the saved account for this
            // phone is removed before rethrowing.
            throw ErrorMapper.map(exception).let {
                Utils.toUserException(it)
                    .also { error ->
                        if (error is BadRequestException || error is ServerErrorException) {
                            userSharedPreferencesService.removeSavedAccount(phone)
                        }
                    }
            }
        }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun logout() {
        g.a("UserRepository, logout")
        // Server logout is sent only when the authorization header is anything other than the bare
        // "Bearer " prefix; failures of that call are swallowed.
        try {
            if (userSharedPreferencesService.authorizationHeader != "Bearer ") {
                userApiService.logout()
            }
        } catch (e: Exception) {
        } finally {
            // Local sign-out runs whether the call succeeded, failed or was skipped: stored user
            // keys are cleared first, then the caches.
            setCurrentUser(null)
            clearAccountInfo()
        }
    }

    /**
     * Each cache is optional; a null one is skipped.
     */
    suspend fun clearAccountInfo() {
        DataStore.lessonCache?.reset()
        DataStore.deviceCache?.clearData()
        DataStore.classCache?.finishTraining()
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun getProfile() {
        try {
            val profile = userApiService.getUserInfo()
            // updateUserInfo merges the profile into the current user and persists it through
            // setCurrentUser.
            updateUserInfo(profile)
        } catch (exception: Exception) {
            throw Utils.toUserException(ErrorMapper.map(exception))
        }
    }

    suspend fun modifyUserInfo(nickname: String, email: String, birthYear: Int?, gender: Int?) {
        try {
            updateUserInfo(userApiService.modifyUserInfo(ModifyUserInfoRequest(nickname, email, gender, birthYear)))
        } catch (exception: Exception) {
            throw Utils.toUserException(ErrorMapper.map(exception))
        }
    }

    /**
     * Sends the file as a multipart part named "avatar" under the file's own name; a null or
     * unparsable mimeType gives a body with no media type. The URL the server returns is both the
     * result and the current user's new avatar.
     */
    suspend fun updateAvatar(file: File, mimeType: String?): String {
        return try {
            val mt = mimeType?.toMediaTypeOrNull()
            val requestBody = file.asRequestBody(mt)
            val formData = MultipartBody.Part.createFormData("avatar", file.name, requestBody)
            userApiService.uploadAvatar(formData).also { url ->
                setCurrentUser(getCurrentUser()?.copy(avatar = url))
                userSharedPreferencesService.putString("KEY_AVATAR", url)
            }
        } catch (exception: Exception) {
            throw Utils.toUserException(ErrorMapper.map(exception))
        }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun requestCaptcha(phone: String, type: Int, areaCode: Int?) {
        try {
            // Phone, type and areaCode are passed as given; areaCode may be null.
            userApiService.sendCaptcha(SendCaptchaRequest(phone, type, areaCode))
        } catch (exception: Exception) {
            throw Utils.toUserException(ErrorMapper.map(exception))
        }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun verifyForgetPasswordCode(phone: String, code: String) {
        try {
            // Uses the fixed type 2 with the phone and code; nothing is stored on success.
            userApiService.verifyCaptcha(VerifyCaptchaRequest(phone, 2, code))
        } catch (exception: Exception) {
            throw Utils.toUserException(ErrorMapper.map(exception))
        }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun resetPassword(phone: String, code: String, password: String) = try {
        val result = userApiService.resetPassword(
            ResetPasswordRequest(
                newPassword = password,
                loginName = phone,
                code = code,
                deviceId = Utils.deviceId(),
            ),
        )
        if (result) {
            userSharedPreferencesService.removeSavedAccount(phone)
        }
        result
    } catch (exception: Exception) {
        throw Utils.toUserException(ErrorMapper.map(exception))
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun changePassword(oldPassword: String, newPassword: String) = try {
        userApiService.changePassword(
            ChangePasswordRequest(
                oldPassword = oldPassword,
                newPassword = newPassword,
            ),
        )
    } catch (exception: Exception) {
        throw Utils.toUserException(ErrorMapper.map(exception))
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun changeMobile(phone: String, code: String) =
        try {
            // On true, the saved account keyed by the phone passed in, the new mobile, is removed.
            val result = userApiService.changeMobile(ChangeMobileRequest(mobile = phone, code = code))
            if (result) {
                userSharedPreferencesService.removeSavedAccount(phone)
            }
            result
        } catch (exception: Exception) {
            throw Utils.toUserException(ErrorMapper.map(exception))
        }

    /**
     * Copies server fields onto the current user, while username and userType stay as they were.
     */
    fun updateUserInfo(info: LoginResponse.UserInfo) {
        setCurrentUser(
            getCurrentUser()?.copy(
                name = info.nickname.orEmpty(),
                email = info.email.orEmpty(),
                avatar = info.avatar.orEmpty(),
                coin = info.coin,
                schoolId = info.school?.id,
                schoolName = info.school?.name.orEmpty(),
                classNameList = info.classes
                    ?.map { "${it.gradeName}${it.name}" }
                    ?: emptyList(),
                classIdList = info.classes
                    ?.map { it.id }
                    ?: emptyList(),

                birthYear = info.birthYear,
                gender = info.gender,
                deviceType = info.school?.deviceType,
            ),
        )
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun getFocusCoin(): Int {
        return try {
            // Fetches the full user info but copies only coin onto the current user, then returns
            // that coin.
            userApiService.getUserInfo().coin.also {
                setCurrentUser((getCurrentUser()?.copy(coin = it)))
            }
        } catch (exception: Exception) {
            throw Utils.toUserException(ErrorMapper.map(exception))
        }
    }

    /**
     * Reads only the organizationEnable flag from a config file at a fixed address; unlike the
     * other calls, its failures are not mapped.
     */
    suspend fun optOrganizationEnable() =
        userApiService.getAppConfig("https://assets.example/ToB/Android/class/app_config.json").organizationEnable

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun triggerOrganizationRegister(request: RegisterRequest) = try {
        // Returns the register call's result unchanged.
        userApiService.register(request)
    } catch (exception: Exception) {
        throw Utils.toUserException(ErrorMapper.map(exception))
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun sendRegisterCaptcha(phone: String) {
        try {
            // Reuses requestCaptcha with type 1 and the REGISTER scene's extraCode in the
            // area-code slot.
            requestCaptcha(phone, 1, CaptchaScene.REGISTER.extraCode)
        } catch (exception: Exception) {
            throw Utils.toUserException(ErrorMapper.map(exception))
        }
    }

    fun saveSavedAccount(user: User, password: String) {
        // Sets the password on the passed User object itself, so the caller's instance changes
        // too.
        user.password = password
        //  获取单前存储的用户列表
        val string = userSharedPreferencesService.sharedPreferences.getString("KEY_SAVED_ACCOUNT_LIST", "")
        // Any parse failure gives null, and the branch below then replaces the whole stored list
        // with this single user.
        val account: LinkedHashMap<String, User>? = if (string != null) {
            try {
                y0.j.c.i().e(string, AccountEntriesToken().type)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        //  不为空在存储中添加该用户
        if (account != null) {
            // Entries are keyed by username, so saving the same username again replaces its entry,
            // which keeps its original position in the LinkedHashMap.
            account[user.username] = user
            userSharedPreferencesService.putObject("KEY_SAVED_ACCOUNT_LIST", account, true)
        } else {
            userSharedPreferencesService.putObject("KEY_SAVED_ACCOUNT_LIST", mutableMapOf(user.username to user), true)
        }
    }
}
