package shared.focus.course.user

import android.content.Context
import app.data.DataStore
import app.user.AppModule
import app.user.UserServiceImpl
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.loadKoinModules

/** Loads the user module into Koin (started by the Application before providers run) and makes its service the app's. */
class UserInitializer {
    fun init(context: Context) {
        loadKoinModules(AppModule.appModule.module)
        DataStore.lessonCache = KoinContextHandler.get().get(UserServiceImpl::class, null, null)
    }
}
