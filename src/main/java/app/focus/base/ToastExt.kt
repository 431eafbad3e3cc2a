package app.focus.base

import android.content.Context
import androidx.annotation.StringRes
import app.base.ViewUtils

/** A short toast of the string resource [text]. */
fun Context.showToast(@StringRes text: Int) = ViewUtils.showToast(this, text)
