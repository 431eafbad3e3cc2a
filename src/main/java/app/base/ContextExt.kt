package app.base

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.PowerManager
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar

/** dp in this context's density, in whole pixels. */
fun Context.dpToPx(dp: Float): Int = ViewUtils.dpToPx(this, dp)

/** A short toast of the string. */
fun Context.toast(@StringRes text: Int) = ViewUtils.showToast(this, text)

/** Shows the snackbar while the screen is still open. */
fun Activity.showSnackBar(snackBar: Snackbar) {
    if (!isFinishing) snackBar.show()
}

/** True when the system lets this app run without battery optimisation (always true before Android 6). */
fun Context.isIgnoringBatteryOptimizations(): Boolean =
    Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
        (getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(packageName)

/** True on a TV, where screens move by focus (the remote) instead of touch. */
val Context.useFocusNavigation: Boolean
    get() = ViewUtils.enabled
