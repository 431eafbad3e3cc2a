package app.focus.base

import android.content.Context
import androidx.annotation.StringRes
import app.base.ViewUtils

/** A short toast of the string resource [text]. */
fun Context.showToast(@StringRes text: Int) = ViewUtils.showToast(this, text)

/** A toast of [text], a long one when [long]. */
fun Context.toast(text: String, long: Boolean) = android.widget.Toast.makeText(this, text, if (long) android.widget.Toast.LENGTH_LONG else android.widget.Toast.LENGTH_SHORT).show()
