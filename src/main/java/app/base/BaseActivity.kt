/*
 * Gives every screen shared behaviour: it wraps each layout in a common CoordinatorLayout shell,
 * links the screen to a text-to-speech service taken from DataStore.themeCache, and drives a
 * floating focus_ball view whose visibility follows a local flag and the user cache's running
 * state. onCreate must run first, because it creates the loading dialog, subscribes to app-wide
 * signals tied to this lifecycle and fetches the service. setContentView wraps the layout.
 * onContentChanged then adds the TTS switch and the ball's click listener. onResume re-syncs the
 * switch and the ball every time the screen returns.
 */
package app.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.os.Bundle
import android.os.DeadObjectException
import android.os.RemoteException
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.events.AppSignals
import app.imagepicker.LoadingDialog
import app.common.lifecycle.bindLifecycle
import app.data.DataStore
import app.training.api.DeviceService
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.internal.CustomAdapt
import java.util.concurrent.TimeUnit
import tech.velvivan.base.widget.norvotor.BaseNorvoTor
import tech.velvivan.jalrivia.full.R

/**
 * Screen level component.
 * It provide some common functions for all screens.
 */
open class BaseActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_ID = 0
    }

    @JvmField var ttsService: DeviceService? = null
    /**
     * Created in onCreate, so showLoading or dismissLoading called before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var loadingDialog: LoadingDialog
    /**
     * showNorvoTor sets this flag and hideNorvoTor clears it; updateNorvoTorVisibility shows the
     * ball only when it is set.
     */
    private var norvoTorShown = true

    /**
     * Read once, in onCreate; returning false skips the reloadRequests subscription.
     */
    open fun shouldObserveExceptions(): Boolean = true
    /** True for a screen that handles the back key itself (through onBackPressedDispatcher). */
    open val shouldHandleBack = false
    // Auto hide keyboard if user touches out of input field
    open fun shouldHideKeyboardOnTouch(): Boolean = false

    /**
     * Computed on the first isNorvoTorEnabled call and kept after that, so later changes to
     * lessonCache go unseen; a null cache gives false.
     */
    private val norvoTorEnabled: Boolean by lazy {
        DataStore.lessonCache?.isTeacher() ?: false
    }
    /**
     * The lookup runs on first access, which onResume makes only when the switch is visible, that
     * is after onContentChanged has inflated it.
     */
    private val ttsSwitch: AppCompatImageView by lazy {
        findViewById<AppCompatImageView>(R.id.tts_switch).apply {
            // Ignores clicks that follow the previous one within a second
            setOnClickListener(object : View.OnClickListener {
                // Starting at 0 lets the first click through, since now - 0 exceeds 1000.
                private var lastClickTime = 0L

                override fun onClick(v: View?) {
                    val now = System.currentTimeMillis()
                    // Clicks at 5000 and 5800 ms: the second is dropped (800 ≤ 1000); one at 6001
                    // ms passes because it is measured from 5000.
                    if (now - lastClickTime > 1000L) {
                        lastClickTime = now
                        // isSelected is read here before either branch flips it, so setEnabled
                        // gets the negation of the state before the click.
                        ttsService?.setEnabled(!isSelected)
                        if (!isSelected) {
                            showNorvoTor()
                            ttsService?.unbind(this@BaseActivity)
                            isSelected = true
                        } else {
                            hideNorvoTor()
                            ViewUtils.showToast(this@BaseActivity, R.string.base_mute_tts)
                            // The restart phrase is queued only when bind returns non-null;
                            // speakText still checks isConnected itself.
                            ttsService?.bind(this@BaseActivity)?.let {
                                speakResource(R.string.base_tts_restart)
                            }
                            isSelected = false
                        }
                    }
                }
            })
        }
    }

    /**
     * Both defaults do nothing; they are handed to the service in onCreate. Subclasses replace the
     * start action by overriding getTtsStartAction, while the stop action stays private.
     */
    private var ttsStartAction: () -> Unit = EmptyAction.emptyActionAlt
    private var ttsStopAction: () -> Unit = EmptyAction.emptyAction
    open fun getTtsStartAction() = ttsStartAction

    open fun isTtsSwitchVisible(): Boolean = false

    /**
     * Works only on ACTION_DOWN while an EditText holds focus. For example, a field at (100,200)
     * sized 300×50 gives the box 100..400 × 200..250, so a touch at (50,220) is outside and hides
     * the keyboard. The event is passed on in every case, so the touch still reaches its target.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (shouldHideKeyboardOnTouch()) {
            if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
                val v = currentFocus
                if (v != null) {
                    var touchOutside = false
                    if (v is EditText) {
                        val l = intArrayOf(0, 0)
                        v.getLocationInWindow(l)
                        val left = l[0]
                        val top = l[1]
                        val right = left + v.width
                        val bottom = top + v.height
                        if (!Rect(left, top, right, bottom).contains(ev.rawX.toInt(), ev.rawY.toInt())) {
                            touchOutside = true
                        }
                    }

                    if (touchOutside) {
                        val hintView = window.decorView
                        // Using the decor view's token hides the keyboard for the whole window,
                        // whichever view opened it.
                        val imm = hintView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        imm.hideSoftInputFromWindow(hintView.windowToken, 0)
                    }
                }
            }
        }

        return super.dispatchTouchEvent(ev)
    }

    open fun isTtsSupported(): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.let { window ->
            val decorView = window.decorView
            // OR keeps the flags already set and adds the stable, fullscreen layout, so content
            // draws behind the status bar.
            val option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            decorView.systemUiVisibility = decorView.systemUiVisibility or option
        }
        loadingDialog = LoadingDialog(this)
        // A toast appears only for a true value and only while the screen is at least STARTED;
        // bindLifecycle ties the subscription to this activity.
        AppSignals.sessionChanges.bindLifecycle(
            this,
            onAny = {
                if (it && lifecycle.currentState >= Lifecycle.State.STARTED) {
                    ViewUtils.showToast(this@BaseActivity, R.string.base_network_fail)
                }
            },
        )
        if (shouldObserveExceptions()) {
            // throttleFirst passes the first reload request in each 5 second window and drops the
            // rest of that window.
            AppSignals.reloadRequests.throttleFirst(5, TimeUnit.SECONDS).bindLifecycle(this, onAny = AwardPoolViewModel(this))
        }
        // apply returns the cache itself, so ttsService is the shared object with this screen's
        // callbacks registered on it.
        ttsService = DataStore.themeCache?.apply {
            setCallback(getTtsStartAction())
            setListener(ttsStopAction)
        }
        if (isTtsSupported()) {
            // A screen that supports TTS unbinds a service that is already connected when it is
            // created.
            if (ttsService?.isConnected() == true) {
                ttsService?.unbind(this)
            }
        }
    }

    /**
     * Speech is stopped on every return. The switch's selection mirrors the connection, and a null
     * service counts as disconnected.
     */
    override fun onResume() {
        super.onResume()
        if (isTtsSupported()) {
            ttsService?.stop()
            if (isTtsSwitchVisible()) {
                ttsSwitch.isSelected = ttsService?.isConnected() ?: false
            }
        }
        if (isNorvoTorEnabled()) {
            updateNorvoTorVisibility()
        }
    }

    fun speakResource(resourceId: Int) {
        val text = getString(resourceId)
        speakText(text)
    }

    /**
     * Does nothing silently when TTS is unsupported, the service is null or it is not connected.
     * DeadObjectException is a subclass of RemoteException, so it has to be matched first. Any
     * other exception is caught and ignored.
     */
    fun speakText(text: String) {
        if (isTtsSupported() && ttsService?.isConnected() == true) {
            try {
                ttsService?.sendCommand(text)
            } catch (rex: Exception) {
                when (rex) {
                    is DeadObjectException -> {
                        Toast.makeText(this, R.string.base_tts_error_exit, Toast.LENGTH_SHORT).show()
                        ttsService?.unbind(this)
                    }

                    is RemoteException -> {
                        Toast.makeText(this, R.string.base_tts_error, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    // Applies AutoSize density adaptation before handing out the resources
    override fun getResources(): Resources {
        if (this is CustomAdapt) {
            val customAdapt = (this as CustomAdapt)
            AutoSizeCompat.autoConvertDensity(
                super.getResources(),
                customAdapt.sizeInDp,
                customAdapt.isBaseOnWidth
            )
        } else {
            AutoSizeCompat.autoConvertDensity(super.getResources(), 1280f, true)
        }
        return super.getResources()
    }

    fun dismissLoading() {
        loadingDialog.dismiss()
    }

    /**
     * The screen must contain R.id.focus_ball. The ball is visible only when the local flag is set
     * and the user cache reports running; a null cache hides it.
     */
    fun updateNorvoTorVisibility() {
        val v = findViewById<BaseNorvoTor>(R.id.focus_ball)
        v.visibility = if (norvoTorShown && DataStore.userCache?.isRunning() == true)
            View.VISIBLE
        else View.GONE
    }

    /**
     * Called after the root is attached, so views in both the shell and the screen can be found.
     * The TTS switch goes into R.id.constraint_root, which the screen's layout must supply, with a
     * 20 dp top margin.
     */
    override fun onContentChanged() {
        if (isTtsSupported() && isTtsSwitchVisible()) {
            layoutInflater.inflate(R.layout.base_layout_audio_synthesizer, findViewById(R.id.constraint_root), true)
            (findViewById<ImageView>(R.id.tts_switch).layoutParams as ConstraintLayout.LayoutParams).topMargin = ViewUtils.dpToPx(this, 20f)
        }
        if (isNorvoTorEnabled()) {
            findViewById<BaseNorvoTor>(R.id.focus_ball).setOnClickListener(NorvoTorClickListener(1000, this))
        }
    }

    /**
     * Drops clicks within 1000 ms of the last accepted one. Navigation happens only while the user
     * cache reports running; with no cache or no running state, nothing happens.
     */
    class NorvoTorClickListener(throttlePeriod: Long, private val activity: BaseActivity) : View.OnClickListener {
        private var lastClickTime = 0L

        override fun onClick(v: View?) {
            val now = System.currentTimeMillis()
            if (now - lastClickTime > 1000L) {
                lastClickTime = now
                DataStore.userCache?.let { user ->
                    val postCard = if (user.isRunning()) user.buildPostcard() else null
                    postCard?.navigation()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ttsService?.bind(this)
    }

    /**
     * onPause pauses speech, and onResume stops it.
     */
    override fun onPause() {
        super.onPause()
        if (isTtsSupported()) {
            ttsService?.pause()
        }
    }

    /**
     * The shell is inflated without a parent because it becomes the new content root. The screen's
     * layout is inflated straight into layout_container.
     */
    override fun setContentView(layoutView: Int) {
        @SuppressLint("InflateParams") val root =
            layoutInflater.inflate(R.layout.base_activity_layout, null) as CoordinatorLayout
        val content = root.findViewById<FrameLayout>(R.id.layout_container)
        layoutInflater.inflate(layoutView, content, true)
        super.setContentView(root)
    }

    /**
     * The given view is added to layout_container with its own or default layout params.
     */
    override fun setContentView(view: View?) {
        @SuppressLint("InflateParams") val root =
            layoutInflater.inflate(R.layout.base_activity_layout, null) as CoordinatorLayout
        root.findViewById<FrameLayout>(R.id.layout_container).addView(view)
        super.setContentView(root)
    }

    /** The screen's BaseAppBar (R.id.app_bar) as its action bar. */
    fun setupActionBar() {
        setSupportActionBar(findViewById(R.id.app_bar))
    }

    /** Lays the screen out behind a transparent status bar (BaseAppBar pads itself below it). */
    fun setStatusBar() {
        // Assignment replaces every flag, unlike the OR in onCreate.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = android.graphics.Color.TRANSPARENT
    }

    fun showLoading() {
        loadingDialog.show()
    }

    /**
     * When the ball is enabled, it still shows only while the user is running; when disabled, it
     * is forced visible.
     */
    fun showNorvoTor() {
        norvoTorShown = true
        if (isNorvoTorEnabled()) {
            updateNorvoTorVisibility()
        } else {
            findViewById<BaseNorvoTor>(R.id.focus_ball).visibility = View.VISIBLE
        }
    }

    /**
     * Enabled: resets the flag and recomputes visibility. Otherwise the ball is hidden.
     */
    fun updateNorvoTor() {
        if (isNorvoTorEnabled()) {
            norvoTorShown = true
            updateNorvoTorVisibility()
        } else {
            hideNorvoTor()
        }
    }

    fun hideNorvoTor() {
        norvoTorShown = false
        findViewById<BaseNorvoTor>(R.id.focus_ball).visibility = View.GONE
    }

    fun isNorvoTorEnabled() = norvoTorEnabled

    /**
     * After the first hide, each visibility callback in which bit 0x00000004 is clear schedules
     * another hide 2 s later. The coroutine runs in lifecycleScope, so it is cancelled once the
     * activity is destroyed.
     */
    open fun hideNavigationBar() {
        val decorView: View? = window.decorView
        window?.let { window ->
            ViewUtils.hideSystemBars(window)
        }
        decorView?.setOnSystemUiVisibilityChangeListener { visibility: Int ->
            if (visibility and 0x00000004 == 0) {
                lifecycleScope.launch {
                    delay(2000)
                    window?.let { window ->
                        ViewUtils.hideSystemBars(window)
                    }
                }
            }
        }
    }

    /** A screen's timer runs: the screen stays on until [stopTimer]. */
    fun startTimer() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /** The screen's timer stopped: the screen may turn off again. */
    fun stopTimer() {
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Both shared instances do nothing when invoked; any id other than 0 or 1 throws
     * NullPointerException.
     */
    class EmptyAction(private val id: Int) : () -> Unit {
        companion object {
            val emptyAction = EmptyAction(0)
            val emptyActionAlt = EmptyAction(1)
        }

        override fun invoke() {
            when (id) {
                0 -> {
                }

                1 -> {
                }

                else -> throw NullPointerException()
            }
        }
    }
}
