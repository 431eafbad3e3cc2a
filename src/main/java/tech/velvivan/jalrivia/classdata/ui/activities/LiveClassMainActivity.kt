/*
 * Runs the teacher's live class screen. It starts TeacherLiveClassService in onCreate, binds to it
 * in onStart and unbinds in onStop. While bound, the service's classBeginState turns the LED
 * switch on or off, and switch changes go back to setLedEnabled. A coroutine copies attentionItems
 * into the online-students list every five seconds. The app bar's right button asks through a
 * dialog before the class is ended.
 */
package tech.velvivan.jalrivia.classdata.ui.activities

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.widget.Switch
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.base.BaseActivity
import tech.velvivan.base.dialog.CommonDialog
import tech.velvivan.base.widget.BaseAppBar
import tech.velvivan.jalrivia.full.R
import tech.velvivan.jalrivia.classdata.data.service.TeacherLiveClassService
import tech.velvivan.jalrivia.classdata.ui.adapters.OnlineStudentsListAdapter
import tech.velvivan.jalrivia.liveclass.ui.activities.StatisticsActivity as LiveClassStatisticsActivity

@Route(path = "/liveclass/main")
class LiveClassMainActivity : BaseActivity() {

  /**
   * This is null until the first connection, so the poll shows an empty list and switch changes
   * are dropped until then.
   */
  private var liveClassService: TeacherLiveClassService? = null
  private val serviceConnection = object : ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
      // The cast assumes the service returns its own TeacherLiveClassBinder. Observers are removed
      // first because every onStart rebinds, and each rebind would otherwise add one more observer
      // to the same LiveData.
      liveClassService = (binder as TeacherLiveClassService.TeacherLiveClassBinder).getService().apply {
        classBeginState?.removeObservers(this@LiveClassMainActivity)
        classBeginState?.observe(this@LiveClassMainActivity) {
          findViewById<Switch>(R.id.switch_led).isEnabled = it
        }
      }
    }

    override fun onServiceDisconnected(name: ComponentName?) {}
  }

  /**
   * This is a function type, so it can be passed directly as the app bar click handler. The
   * activity property lets EndClassListener, which receives this object, reach the outer activity.
   */
  inner class EndClassClickListener : (View) -> Unit {
    val activity get() = this@LiveClassMainActivity

    override fun invoke(view: View) {
      CommonDialog(
        activity = this@LiveClassMainActivity,
        content = R.string.classdata_liveclass_end_class_dialog_message,
        positiveText = R.string.classdata_liveclass_end_class_dialog_positive,
        negativeText = R.string.classdata_liveclass_end_class_dialog_negative,
        positiveClickListener = EndClassListener(this),
        hasImage = true
      ).show()
    }
  }

  lateinit var onlineStudentsListAdapter: OnlineStudentsListAdapter
  lateinit var serviceIntent: Intent

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(R.layout.classdata_liveclass_activity_main)
    findViewById<BaseAppBar>(R.id.appbar_base).setRightOnClickListener(EndClassClickListener())

    findViewById<RecyclerView>(R.id.list_online_student).apply {
      layoutManager = LinearLayoutManager(this@LiveClassMainActivity, RecyclerView.VERTICAL, false)
      onlineStudentsListAdapter = OnlineStudentsListAdapter(this@LiveClassMainActivity).apply {
        adapter = this
      }
    }

    findViewById<AppCompatButton>(R.id.btn_live_class_statistics).setOnClickListener {
      startActivity(Intent(this, LiveClassStatisticsActivity::class.java))
    }

    // The service is started before it is bound, so it keeps running after onStop unbinds it.
    // serviceIntent is assigned here because onStart, which runs after onCreate, reads it.
    serviceIntent = TeacherLiveClassService.createIntent(this)
    startService(serviceIntent)

    // The loop is cancelled only when lifecycleScope ends at destroy, so it also polls while the
    // activity is stopped. Each pass replaces the whole list and redraws it; an empty list is used
    // while no service is bound.
    lifecycleScope.launch {
      while (true) {
        val newList = liveClassService?.attentionItems ?: listOf()
        onlineStudentsListAdapter.students = newList
        onlineStudentsListAdapter.notifyDataSetChanged()
        delay(5000)
      }
    }

    findViewById<Switch>(R.id.switch_led).setOnCheckedChangeListener { _, on ->
      liveClassService?.setLedEnabled(on)
    }

  }

  override fun onStart() {
    super.onStart()
    // This is paired with unbindService in onStop, so bind and unbind calls stay balanced across
    // each start/stop cycle.
    bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
  }

  override fun onStop() {
    unbindService(serviceConnection)
    super.onStop()
  }

}
