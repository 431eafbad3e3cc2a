package app.focus.home.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View

/** The battery snackbar's action: asks the system to let the app run without battery optimisation. */
class IgnoreBatteryListener(private val activity: Activity) : View.OnClickListener {
    @SuppressLint("BatteryLife")
    override fun onClick(v: View?) {
        activity.startActivity(
            Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:${activity.packageName}"))
        )
    }
}
