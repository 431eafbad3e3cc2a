/*
 * Shows the splash layout, then after a two-second delay routes to onboarding, the main screen or
 * login, and finishes itself. Onboarding wins when the stored flag is true, or missing from an
 * existing preferences store. Otherwise a logged-in account goes to main with EXTRA_NEEDS_REFRESH
 * set, and everything else falls through to login.
 */
package tech.velvivan.jalrivia

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.core.component.Components
import app.core.main.account.AccountServiceImpl
import app.core.main.store.AppDataStoreImpl
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tech.velvivan.jalrivia.full.R
import v.b.k.l

class SplashActivity : l() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        lifecycleScope.launch {
            if ((Components.appDataStore as AppDataStoreImpl?)?.preferences?.getBoolean("KEY_SHOULD_LAUNCH_ONBOARDING", true) == true) {
                delay(SPLASH_DELAY_MILLIS)
                navigateToOnboarding()
                // cancel() stops the coroutine at its next suspension point, the following delay,
                // so no second route opens after this one.
                cancel()
            }
            if ((Components.accountService as AccountServiceImpl?)?.isLogin() == true) {
                delay(SPLASH_DELAY_MILLIS)
                navigateToMain()
                cancel()
            }
            delay(SPLASH_DELAY_MILLIS)
            navigateToLogin()
        }
    }

    private fun navigateToLogin() {
        w.b.a.a.d.a.a().a("/user/login").navigation()
        this@SplashActivity.finish()
    }

    private fun navigateToMain() {
        w.b.a.a.d.a.a().a("/app/main")
            .withBoolean("EXTRA_NEEDS_REFRESH", true)
            .navigation()
        this@SplashActivity.finish()
    }

    private fun navigateToOnboarding() {
        w.b.a.a.d.a.a().a("/onboarding/main").navigation()
        this@SplashActivity.finish()
    }

    private companion object {
        const val SPLASH_DELAY_MILLIS = 2000L
    }
}
