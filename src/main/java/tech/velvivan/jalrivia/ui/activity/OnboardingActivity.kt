package tech.velvivan.jalrivia.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import app.base.navigate
import app.data.DataStore
import app.evaluation.adapter.OnboardingPageChangeListener
import app.evaluation.adapter.OnboardingPagerAdapter
import app.viewmodel.tasks.SettingsViewModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import tech.velvivan.jalrivia.full.R

/**
 * The guide shown on the first start: its pages, then the finish button, which ends onboarding
 * for good and leads on as the splash would.
 */
@Route(path = "/onboarding/main")
class OnboardingActivity : AppCompatActivity() {

  private val pagerAdapter by inject<OnboardingPagerAdapter>()
  private val settingsViewModel by viewModel<SettingsViewModel>()
  private val viewCache = HashMap<Int, View?>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_onboarding)
    val pager = findCachedView(R.id.view_pager) as ViewPager
    pager.adapter = pagerAdapter
    pager.addOnPageChangeListener(PageChangeListener(this))
    (findCachedView(R.id.page_indicator) as TabLayout).setupWithViewPager(pager)
    findCachedView(R.id.btn_finish)?.setOnClickListener {
      settingsViewModel.sharedPreferences.putBoolean("KEY_SHOULD_LAUNCH_ONBOARDING", false)
      navigate(
        post = ARouter.getInstance().build(if (DataStore.lessonCache?.isLoggedIn() == true) "/app/main" else "/user/login"),
        introActivity = this
      )
    }
  }

  /** The views of this screen, looked up once. */
  fun findCachedView(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

  /** Shows the finish button instead of the page dots once the last page comes in. */
  class PageChangeListener(@JvmField val activity: OnboardingActivity) : OnboardingPageChangeListener()
}
