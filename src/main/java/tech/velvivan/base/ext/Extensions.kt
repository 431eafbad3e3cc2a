package tech.velvivan.base.ext

import android.app.Activity
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import app.base.ViewUtils
import app.common.lifecycle.bindLifecycle
import io.reactivex.Observable

/** The status bar's height in pixels (0 where the system gives none). */
fun Activity.statusBarHeight(): Int = ViewUtils.statusBarHeight(this)

/** A click listener that ignores clicks within a second of the last one it took. */
fun View.setOnClick(block: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - last > 1000) {
            last = now
            block(it)
        }
    }
}

/** Hands each event to [block] on the main thread while [owner] lives. */
fun <T> Observable<T>.observeEvent(owner: LifecycleOwner, block: (T) -> Unit) {
    bindLifecycle(owner, { block(it) })
}

fun Activity.toast(text: CharSequence) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
