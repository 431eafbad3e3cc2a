/*
 * Subscribes to the progress stream only while the dialog is started and mirrors each value into
 * the bar and the label. Values may arrive on any thread, so each is posted to the main looper
 * before it touches a view. The subscription is made in onStart and disposed in onStop, so values
 * sent while the dialog is stopped are never seen.
 */
package app.download.proxy

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import app.base.ViewUtils
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import tech.velvivan.jalrivia.full.R

/**
 * Shows the course videos' download progress (0 to 100) as it arrives, and closes itself at 100.
 * It can't be cancelled; the subscription ends when it closes.
 */
class DownloadProgressDialog(context: Context, private val progress: Observable<Int>) : AppCompatDialog(context) {
    private val main = Handler(Looper.getMainLooper())
    private val bar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 }
    /**
     * The label reads 0 percent until the first value arrives.
     */
    private val text = TextView(context).apply { text = context.getString(R.string.base_video_downloading, 0) }
    private var subscription: Disposable? = null

    init {
        setCancelable(false)
        val padding = ViewUtils.dpToPx(context, 24f)
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(text)
            addView(bar, LinearLayout.LayoutParams(ViewUtils.dpToPx(context, 320f), LinearLayout.LayoutParams.WRAP_CONTENT))
        })
    }

    override fun onStart() {
        super.onStart()
        // Views may only be changed on the main thread, so each percent is posted rather than
        // shown here.
        subscription = progress.subscribe { percent -> main.post { show(percent) } }
    }

    private fun show(percent: Int) {
        bar.progress = percent
        text.text = context.getString(R.string.base_video_downloading, percent)
        // The isShowing check stops a second value of 100 or more, queued before the first
        // dismissal, from dismissing again. A value above 100 still fills the bar, because
        // ProgressBar clamps progress to max.
        if (percent >= 100 && isShowing) dismiss()
    }

    override fun onStop() {
        subscription?.dispose()
        super.onStop()
    }
}
