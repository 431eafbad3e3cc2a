/*
 * Splash screen that, when it is the task root, waits two seconds, stores the injected headband
 * service in DataStore, then navigates to onboarding, the main screen or login.
 */
package tech.velvivan.jalrivia.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.base.navigate
import app.viewmodel.tasks.SettingsViewModel
import app.data.DataStore
import app.service.api.HeadbandService
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import tech.velvivan.jalrivia.full.R

class SplashActivity : AppCompatActivity() {

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_splash)

    // Ensure task root.
    if (!isTaskRoot) {
      CrashReport.postCatchedException(RuntimeException("SplashActivity isTaskRoot=false!"))
      finish()
      return
    }

    lifecycleScope.launch {
      // The wait is tied to lifecycleScope, so leaving the screen during the delay cancels both
      // the service store and the navigation.
      delay(2_000)
      DataStore.headbandService = headbandService
      navigate(
        post = ARouter.getInstance().build(
          when {
            // Onboarding wins while its flag is missing or true; only after that is the login
            // state checked, so a logged-out user goes to login.
            settingsViewModel.sharedPreferences.getBoolean("KEY_SHOULD_LAUNCH_ONBOARDING", true) -> "/onboarding/main"
            DataStore.lessonCache?.isLoggedIn() == true -> "/app/main"
            else -> "/user/login"
          }
        ),
        introActivity = this@SplashActivity
      )
    }
  }

  private val headbandService by inject<HeadbandService>()
  private val settingsViewModel by viewModel<SettingsViewModel>()

  companion object
}
