/*
 * Hosts a Flutter screen inside a native activity. onCreate attaches a FlutterFragment that reuses
 * a cached engine. It then launches a coroutine that shows a loading view while the lesson cache
 * refreshes, hides it, and blocks touches with a mask unless headband devices are reported. The
 * other overrides forward back, intent, permission, lifecycle and memory events to the fragment,
 * so flutterFragment must be assigned in onCreate before any of them run.
 */
package tech.velvivan.jalrivia.headband

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.data.DataStore
import com.alibaba.android.arouter.facade.annotation.Route
import io.flutter.embedding.android.FlutterFragment
import io.flutter.embedding.android.RenderMode
import io.flutter.view.FlutterMain
import kotlinx.coroutines.launch
import me.jessyan.autosize.internal.CancelAdapt
import tech.velvivan.jalrivia.full.R
import y0.l.a.g

@Route(path = "/headband/main")
class HeadbandInfoActivity : AppCompatActivity(), CancelAdapt {

    lateinit var flutterFragment: FlutterFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_headband_info)
        // Flutter's native setup has to be finished before a fragment can attach to an engine.
        FlutterMain.ensureInitializationComplete(applicationContext, emptyArray())
        // The fragment looks the engine up by this id in FlutterEngineCache rather than creating
        // one, so an engine must already be cached under it.
        flutterFragment = FlutterFragment.withCachedEngine("flutter_engine_headband")
            .renderMode(RenderMode.surface)
            .build()

        supportFragmentManager.beginTransaction()
            .replace(R.id.flutter_fragment_container, flutterFragment, "flutter_fragment")
            .commit()

        // This runs on the activity's lifecycle scope and is cancelled with it, after the fragment
        // transaction has been queued.
        lifecycleScope.launch {
            val loadingView = findViewById<ConstraintLayout>(R.id.headband_loading)
            loadingView.visibility = View.VISIBLE

            // 出现异常时仍需继续重置 UI 组件状态
            try {
                // A null cache skips the refresh, and the loading view is still hidden below.
                DataStore.lessonCache?.refresh()
            } catch (e: Exception) {
                g.c(e, "HeadbandInfoActivity, getRemoteProfile")
            }

            val loadingView2 = findViewById<ConstraintLayout>(R.id.headband_loading)
            loadingView2.visibility = View.GONE

            // A null cache counts as not ready, so the mask stays visible.
            val isReady = (DataStore.lessonCache?.hasHeadbandDevices() ?: false)
            findViewById<ConstraintLayout>(R.id.headband_mask).let { maskView ->
                maskView.visibility = if (isReady) View.GONE else View.VISIBLE
                // 未就绪时，遮罩才拦截点击事件
                maskView.isClickable = !isReady
                maskView.isFocusable = !isReady
                // When ready, passing null clears any earlier listener, so taps are no longer
                // answered with the toast.
                val onClickListener =
                    if (isReady) null
                    else View.OnClickListener {
                        val toast = Toast.makeText(
                            this@HeadbandInfoActivity,
                            R.string.crimson_unavailable,
                            Toast.LENGTH_SHORT
                        )
                        toast.show()
                    }
                maskView.setOnClickListener(onClickListener)
            }
        }

    }

    /**
     * super is not called, so back handling is left entirely to the Flutter side.
     */
    override fun onBackPressed() {
        flutterFragment.onBackPressed()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent throws here because of the non-null assertion.
        flutterFragment.onNewIntent(intent!!)
    }

    override fun onPause() {
        super.onPause()
        flutterFragment.onPause()
    }

    override fun onPostResume() {
        super.onPostResume()
        flutterFragment.onPostResume()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        flutterFragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        flutterFragment.onResume()
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        flutterFragment.onTrimMemory(level)
    }

    override fun onUserLeaveHint() {
        flutterFragment.onUserLeaveHint()
    }
}
