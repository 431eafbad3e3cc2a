package app.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.account.prefs.UserPreferences
import app.data.model.User
import app.data.model.copy
import app.training.api.TrainingSession
import java.util.concurrent.atomic.AtomicInteger
import tech.velvivan.componentbase.domain.model.UserType
import user.domain.UserRepository

/**
 * The app's user service, as the rest of the app sees it through DataStore.lessonCache.
 */
class UserServiceImpl(private val preferences: UserPreferences, private val repository: UserRepository) : TrainingSession {
    private val classId = MutableLiveData(preferences.preferences.getLong(KEY_CLASS_ID, 0L))
    private val coins = AtomicInteger(repository.getCurrentUser()?.coin ?: 0)

    private val user: User? get() = repository.getCurrentUser()

    override fun getUserLiveData(): LiveData<User> = repository.userLiveData as LiveData<User>

    override fun getCurrentClassIdLiveData(): LiveData<Long> = classId

    override fun getFocusCoins(): AtomicInteger = coins

    /** Whether the profile still has to be checked after login (FetchUser clears it once it has sent the user there). */
    override fun isProfileCheckPending(): Boolean = preferences.getBoolean(KEY_CHECK_PROFILE, true)

    override fun setProfileCheckPending(value: Boolean) = preferences.putBoolean(KEY_CHECK_PROFILE, value)

    /** The current class's name (see setCurrentClassName). */
    override fun getCurrentClassName(): String = preferences.getString(KEY_CLASS_NAME)

    /** The school has headband devices. */
    override fun hasHeadbandDevices(): Boolean = user?.deviceType != null

    override fun isTeacher(): Boolean = user?.userType == UserType.TEACHER

    /** Forgets the session: token, current class and coins (the saved accounts stay). */
    override fun reset() {
        preferences.preferences.edit().remove("KEY_TOKEN").remove(KEY_CLASS_ID).remove(KEY_CLASS_NAME).apply()
        classId.value = 0L
        coins.set(0)
    }

    override fun getName(): String = user?.username.orEmpty()

    override fun getAuthorization(): String = preferences.authorizationHeader

    /** The current class's name (set with the class id, see setCurrentClassId). */
    override fun setCurrentClassName(value: String) = preferences.putString(KEY_CLASS_NAME, value)

    override fun getCurrentClassId(): Long = classId.value ?: 0L

    /** Makes the class with this id the current one. */
    override fun setCurrentClassId(value: Long) {
        preferences.putLong(KEY_CLASS_ID, value)
        classId.value = value
    }

    override fun getLoginName(): String = user?.username.orEmpty()

    override fun getDisplayName(): String = user?.name.orEmpty()

    override fun setClassNames(tags: List<String>) {
        user?.let { repository.setCurrentUser(it.copy(classNameList = tags)) }
    }

    override fun setClassIds(list: List<Long>) {
        user?.let { repository.setCurrentUser(it.copy(classIdList = list)) }
    }

    override fun isLoggedIn(): Boolean = preferences.getString("KEY_TOKEN").isNotBlank() && user != null

    /** Reloads the profile from the server. */
    override suspend fun refresh() {
        repository.getProfile()
        coins.set(user?.coin ?: 0)
    }

    /** Ends the session (server logout, then everything local). */
    override suspend fun logout() = repository.logout()

    override suspend fun fetchFocusCoins(): Int = repository.getFocusCoin().also { coins.set(it) }

    private companion object {
        const val KEY_CLASS_ID = "KEY_CURRENT_CLASS_ID"
        const val KEY_CLASS_NAME = "KEY_CURRENT_CLASS_NAME"
        const val KEY_CHECK_PROFILE = "KEY_CHECK_PROFILE"
    }
}
