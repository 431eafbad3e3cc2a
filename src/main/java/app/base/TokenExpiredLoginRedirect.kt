package app.base

import android.content.Intent
import app.data.DataStore
import com.alibaba.android.arouter.launcher.ARouter

// Waits for the session sync, then opens the login screen in a fresh task
class TokenExpiredLoginRedirect {
    suspend operator fun invoke() {
        // When lessonCache is null, the sync is skipped and login opens immediately.
        DataStore.lessonCache?.syncSession()
        ARouter.getInstance()
            .build("/user/login")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation()
    }
}
