/*
 * Hosts the main screen: a vertical pager of pages driven by a side menu list whose entries come
 * from the featured or default menu group, picked by isNorvoTorEnabled. One menu array fixes both
 * the list items and the pager paths in the same order, so a menu index is also a page index.
 * Intents arriving in onNewIntent write training data into the student cache and move the menu
 * highlight and the pager to the report entry. Delayed work runs on lifecycleScope, and the
 * matching service is stopped in onDestroy.
 */
package tech.velvivan.jalrivia.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.base.BaseActivity
import app.download.proxy.DownloadProgressDialog
import app.download.proxy.VideoDownloadProxy
import app.base.dpToPx
import app.base.isIgnoringBatteryOptimizations
import app.base.showSnackBar
import app.base.toast
import app.base.useFocusNavigation
import app.focus.ext.observeAutoCancel
import app.focus.home.activity.IgnoreBatteryListener
import app.focus.activity.MenuClickListener
import app.focus.activity.MenuDismissListener
import app.focus.activity.MenuFocusListener
import app.focus.activity.MenuScrollListener
import app.focus.activity.MenuSelectAction
import app.evaluation.adapter.EvaluationPagerAdapter
import app.evaluation.adapter.FocusMenu
import app.evaluation.adapter.FocusMenuAdapter
import app.evaluation.adapter.FocusMenuGroups
import app.viewmodel.tasks.DownloadViewModel
import app.data.DataStore
import app.training.api.ServiceController
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.chip.Chip
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import tech.velvivan.componentbase.data.model.EvaluationType
import tech.velvivan.componentbase.data.model.PromoteType
import tech.velvivan.componentbase.data.model.TrainingType
import tech.velvivan.jalrivia.full.R
import y0.l.a.g
import kotlin.jvm.internal.Ref

@Route(path = "/app/main")
class MainActivity : BaseActivity() {

  /**
   * Time of the last back press that only showed the toast; zero means there has been none yet.
   */
  private var lastBackPressedTime: Long = 0

  private lateinit var focusMenuArray: Array<FocusMenu>
  lateinit var focusPathArray: Array<String>
  lateinit var focusMenuAdapter: FocusMenuAdapter

  /**
   * Read once when the activity object is built; every use goes through ?. so a null manager skips
   * starting or stopping services.
   */
  private val sessionManager: ServiceController? = DataStore.sessionManager

  override val shouldHandleBack = true

  /**
   * Supplies the progressSubject that the download dialog is given.
   */
  private val headbandService by inject<VideoDownloadProxy>()
  val focusViewModel by viewModel<DownloadViewModel>()

  public override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.activity_main)

    // Chosen once per onCreate; every later index lookup, including the report jump in
    // onNewIntent, relies on this same array.
    focusMenuArray = if (isNorvoTorEnabled()) FocusMenuGroups.featuredMenus else FocusMenuGroups.defaultMenus

    // Mutable int shared by the menu select action and the focus listener, starting at 0, so both
    // work on the same value.
    val initialIndex = Ref.IntRef()

    // Setup pager
    findViewById<ViewPager2>(R.id.pager_main).apply {
      // Swiping cannot change pages; only code such as setCurrentItem moves the pager.
      isUserInputEnabled = false
      orientation = ViewPager2.ORIENTATION_VERTICAL
      // One page per menu path plus the growth entry at the end: 4 menus give 5 pages, with the
      // growth page at index 4 and no menu item at that index.
      focusPathArray = focusMenuArray.map { it.path }.toMutableList().apply { add("/focusdata/growth_entry") }.toTypedArray()
      adapter = EvaluationPagerAdapter(this@MainActivity, focusPathArray)
    }

    // Setup menu selection list
    findViewById<RecyclerView>(R.id.list_focus_menu).run {
      layoutManager = LinearLayoutManager(this@MainActivity, RecyclerView.VERTICAL, false)
      focusMenuAdapter = FocusMenuAdapter(
        this@MainActivity,
        focusMenuArray,
        MenuSelectAction(this@MainActivity, initialIndex) as b1.t.b.p<FocusMenu, Int, b1.m>
      )
      adapter = focusMenuAdapter
      addOnScrollListener(MenuScrollListener(this@MainActivity))
      // With focus navigation the list reacts to focus changes; otherwise the logo gets a click
      // listener with a 1000 ms interval instead.
      if (useFocusNavigation) {
        onFocusChangeListener = MenuFocusListener(this@MainActivity, initialIndex)
      } else {
        this@MainActivity.findViewById<AppCompatImageView>(R.id.iv_logo)
          .setOnClickListener(MenuClickListener(1000L, this@MainActivity))
      }
    }

    // Setup school info
    DataStore.lessonCache?.userLiveData?.observe(this) { user ->
      findViewById<AppCompatTextView>(R.id.tv_school_name).text = user?.schoolName ?: ""
    }

    // Setup class management
    findViewById<Chip>(R.id.chip_class).run {
      // The chip is shown only when isNorvoTorEnabled; otherwise the student service starts after
      // two seconds, which is skipped if the activity is destroyed first because lifecycleScope
      // cancels the coroutine.
      visibility = if (isNorvoTorEnabled()) View.VISIBLE else View.GONE
      if (isNorvoTorEnabled()) {
        setOnClickListener(ClassManagementClickListener(1000L))
      } else {
        lifecycleScope.launch {
          delay(2_000)
          sessionManager?.startStudentService(this@MainActivity)
        }
      }
    }

    // Fetch videos
    lifecycleScope.launch {
      // Also cancelled with the lifecycle; the user fetch below runs at once, so it is requested
      // before the videos.
      delay(2_000)
      focusViewModel.fetchResourceVideos()
    }

    // Fetch user
    focusViewModel.fetchCurrentUser()

    onBackPressedDispatcher.addCallback {
      // A second press within 3000 ms finishes: a press at 10000 ms and then at 12500 ms exits,
      // but one at 13000 ms only resets the time and toasts again.
      if (System.currentTimeMillis() - lastBackPressedTime < 3_000) {
        finish()
      } else {
        lastBackPressedTime = System.currentTimeMillis()
        toast(R.string.base_click_twice_to_exit)
      }
    }

    // Check if without focus navigation and battery is not ignored, display prompt
    if (!useFocusNavigation && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !isIgnoringBatteryOptimizations()) {
      // Shown only on API 23 and up, where battery optimization exemption exists, and only without
      // focus navigation.
      showSnackBar(ignoreBatterySnackBar)
    }

    // Observe refresh requests
    focusViewModel.refreshRequests.observeAutoCancel(
      this,
      onSuccess = { showDownload ->
        if (showDownload) {
          // A true value opens a progress dialog over the download progress; false instead asks
          // for an app update check.
          DownloadProgressDialog(this, headbandService.progressSubject).apply {
            setOnDismissListener(MenuDismissListener(this@MainActivity))
            show()
          }
        } else {
          focusViewModel.checkAppUpdate()
        }
      }
    )
  }

  public override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    g.a("MainActivity, onNewIntent")
    // Replaces the stored intent so later getIntent calls see this one rather than the launch
    // intent.
    setIntent(intent)
    if (intent != null) {
      val trainingType = intent.getSerializableExtra("extra_training_type") as TrainingType?
      val evaluationType = intent.getSerializableExtra("extra_evaluation_type") as EvaluationType?
      val promoteType = intent.getSerializableExtra("extra_promote_type") as PromoteType?
      if (trainingType != null || evaluationType != null || promoteType != null) {
        // Runs whenever any of the three extras is present, even when the cache is left unchanged
        // below.
        hideNorvoTor()
        if (trainingType != null) {
          // Evaluation wins over promote: with both present, only the training and evaluation
          // types are written and isActive is untouched.
          if (evaluationType != null) {
            DataStore.studentCache?.apply {
              trainingTypeLiveData.value = trainingType
              evaluationTypeLiveData.value = evaluationType
              // Don't set isActive to true in case of evaluation
            }
          } else if (promoteType != null) {
            // Only HOMEWORK marks the cache active; any other promote type leaves the cache as it
            // was, but the screen still jumps to the report.
            if (promoteType == PromoteType.HOMEWORK) {
              DataStore.studentCache?.apply {
                trainingTypeLiveData.value = trainingType
                isActive = true
              }
            }
          }
        }
        // Moves the oval, the menu highlight and the pager to the report entry together; the pager
        // index matches because pages follow the menu order, and it jumps without smooth
        // scrolling.
        FocusMenu.REPORT.let {
          val index = focusMenuArray.indexOf(it)
          animateOvalToPosition(index)
          focusMenuAdapter.selectedIndex = index
          // Full rebind so both the old and the new selected rows redraw.
          focusMenuAdapter.notifyDataSetChanged()
          findViewById<ViewPager2>(R.id.pager_main).setCurrentItem(index, false)
        }
      }
    }
  }

  /**
   * Reused buffer for getLocationOnScreen, holding x at index 0 and y at index 1; exposed as a
   * plain JVM field.
   */
  @JvmField val ovalLocation = intArrayOf(0, 0)

  fun animateOvalToPosition(position: Int) {
    g.a("MainActivity, animateOvalToPosition position = $position")
    // Null when that row is not laid out, for example when it is scrolled off, and then nothing
    // moves.
    val layoutManager = findViewById<RecyclerView>(R.id.list_focus_menu).findViewHolderForAdapterPosition(position)
    layoutManager?.itemView?.apply {
      getLocationOnScreen(ovalLocation)
      val lp = this@MainActivity.findViewById<AppCompatImageView>(R.id.iv_menu_oval)
      // Targets the row's screen y plus 18 dp converted by dpToPx, and restores full vertical
      // scale.
      lp.animate().y(ovalLocation[1].toFloat() + this@MainActivity.dpToPx(18f))
      lp.animate().scaleY(1f)
    }
  }

  override fun onDestroy() {
    // Stops the teacher or student service using the same isNorvoTorEnabled test that onCreate
    // branches on.
    if (this.isNorvoTorEnabled()) {
      sessionManager?.stopTeacherService(this)
    } else {
      sessionManager?.stopStudentService(this)
    }
    super.onDestroy()
  }

  companion object {
    const val initialIndex = 0
  }

  /** The view with that id, as the listeners of this screen look it up. */
  fun findCachedView(id: Int): View? = findViewById(id)

  /**
   * Lazy so that findViewById runs only on first use, after setContentView; a plain property
   * initializer would run before the layout exists.
   */
  private val ignoreBatterySnackBar by lazy {
    Snackbar.make(
      findViewById<CoordinatorLayout>(R.id.main_root),
      R.string.focus_ignore_battery,
      Snackbar.LENGTH_INDEFINITE
    ).apply {
      val dismissListener = IgnoreBatteryListener(this@MainActivity)
      setAction(R.string.focus_ignore, dismissListener)
    }
  }

}
