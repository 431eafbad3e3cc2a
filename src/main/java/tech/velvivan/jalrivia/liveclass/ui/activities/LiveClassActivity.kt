/*
 * Runs the teacher's live-class screen: it starts and binds TeacherUdpService, and once the
 * binding arrives it hooks the service's loading, online and plan LiveData to observers tied to
 * this activity. onCreate builds the layout, a 10-column student grid and the click listeners,
 * then starts the service; the connection callback later fills teacherService, which the LED
 * switch reads. Until that callback runs, teacherService is null, so LED toggles do nothing.
 * onDestroy unbinds only when bindService reported success. Both nested click listeners accept a
 * click only when more than minClickDelay ms have passed since the last accepted one.
 */
package tech.velvivan.jalrivia.liveclass.ui.activities

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.widget.Switch
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.image.view.ConfirmDialog
import app.liveclass.service.led.SetLedJob
import app.liveclass.service.stop.LiveClassStopServiceAction
import app.liveclass.service.stop.OpenStatisticsListener
import app.liveclass.service.stop.StudentListObserver
import app.liveclass.adapter.StudentCardAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.launch
import tech.velvivan.jalrivia.full.R
import tech.velvivan.jalrivia.liveclass.data.services.local.TeacherUdpService
import unnamed.LiveClassObserver

@Route(
    path = "/liveclass/live_class"
)
class LiveClassActivity : BaseActivity() {

    val serviceConnection = object : ServiceConnection {

        // Casts the binder to TeacherUdpBinder, so a binder of another type throws
        // ClassCastException. Every observer uses the activity as lifecycle owner, so each stops
        // when the activity is destroyed. The statistics button gets its listener here, after the
        // service is available.
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            val binder = service as TeacherUdpService.TeacherUdpBinder
            teacherService = binder.getService()
            // Both Boolean streams use LiveClassObserver and are told apart by the first argument:
            // 0 for loadingLiveData, 1 for onlineLiveData.
            this@LiveClassActivity.teacherService?.loadingLiveData?.observe(this@LiveClassActivity,
                LiveClassObserver<Boolean>(0, this@LiveClassActivity))
            this@LiveClassActivity.teacherService?.onlineLiveData?.observe(this@LiveClassActivity,
                LiveClassObserver<Boolean>(1, this@LiveClassActivity))
            this@LiveClassActivity.teacherService?.viewModel?.plans?.observe(this@LiveClassActivity,
                StudentListObserver<Any>(this@LiveClassActivity))
            val button = findViewById<AppCompatButton>(R.id.btn_open_statistic)
            button.setOnClickListener(OpenStatisticsListener(this@LiveClassActivity))
        }

        override fun onServiceDisconnected(className: ComponentName) {

        }
    }

    /**
     * Assigned in onCreate just before startService and bindService; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var serviceIntent: Intent

    /**
     * Stays null until onServiceConnected, which is why the LED listener reads it through ?.apply.
     */
    private var teacherService: TeacherUdpService? = null

    /**
     * Holds the result of bindService so that onDestroy unbinds only a binding that was granted;
     * it is reset after unbinding so a second pass does nothing.
     */
    var isServiceBound = false

    lateinit var studentAdapter: StudentCardAdapter

    override fun onDestroy() {
        super.onDestroy()
        if (isServiceBound) {
            unbindService(serviceConnection)
            isServiceBound = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before every findViewById call below, or those lookups fail.
        setContentView(R.layout.liveclass_activity_live_class)
        hideNorvoTor()

        findViewById<AppCompatTextView>(R.id.tv_end_live_class).setOnClickListener(
            EndClassClickListener(1000L, this)
        )

        findViewById<View>(R.id.btn_pre_class_training).setOnClickListener(
            PreClassTrainingClickListener(1000L)
        )
        findViewById<RecyclerView>(R.id.list_online_student).apply {
            layoutManager =
                GridLayoutManager(this@LiveClassActivity, 10)
        }
        studentAdapter = StudentCardAdapter(
            this@LiveClassActivity,
            emptyList(), null, 0
        )
        // Set before the adapter is attached, because RecyclerView throws if stable ids are
        // changed once the adapter has observers.
        studentAdapter.setHasStableIds(true)
        findViewById<View>(R.id.list_online_student).apply {
            (this as RecyclerView).adapter = studentAdapter
        }
        serviceIntent = Intent(this@LiveClassActivity, TeacherUdpService::class.java)
        // Starting the service before binding keeps it running as a started service, so the unbind
        // in onDestroy alone does not stop it.
        startService(serviceIntent)
        isServiceBound = bindService(
            serviceIntent,
            serviceConnection,
            Context.BIND_AUTO_CREATE
        )
        val ledSwitch: Switch = findViewById(R.id.switch_led)
        // Toggles made before the service connects are dropped. SetLedJob runs in the activity's
        // lifecycleScope, so it is cancelled if the activity is destroyed.
        ledSwitch.setOnCheckedChangeListener { _, isChecked ->
            teacherService?.apply {
                lifecycleScope.launch(block = SetLedJob(this@apply, isChecked))
            }
        }
    }

    /**
     * With minClickDelay 1000, a click at 5000 ms is accepted (5000 - 0 > 1000), one at 5800 is
     * ignored and one at 6001 is accepted. Each accepted click shows a new confirmation dialog
     * that is handed a LiveClassStopServiceAction.
     */
    class EndClassClickListener(private val minClickDelay: Long,
        val activity: LiveClassActivity) : View.OnClickListener {

        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > minClickDelay) {
                lastClickTime = currentTime
                val finished = LiveClassStopServiceAction(activity)
                ConfirmDialog(
                    activity, null,
                    R.string.liveclass_end_class_dialog_message, null,
                    R.string.liveclass_end_class_dialog_positive,
                    R.string.liveclass_end_class_dialog_negative,
                    finished, null, null,
                    true, 0x18a
                ).show()
            }
        }
    }

    /**
     * Returns findViewById's result directly, which is null when the layout has no view with that
     * id.
     */
    fun findCachedView(id: Int): View? = findViewById(id)

    /**
     * Uses the same debounce as EndClassClickListener, then opens the pre-class training route
     * through ARouter.
     */
    class PreClassTrainingClickListener(private val minClickDelay: Long) :
        View.OnClickListener {

        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClickTime > minClickDelay) {
                lastClickTime = currentTime
                ARouter.getInstance().build("/training/pre_class_training").navigation()
            }
        }
    }
}
