package unnamed

import tech.velvivan.jalrivia.headband.ui.activities.ChooseNetworkActivity

/** The location permission's explanation dialog: kind 0 (ok) asks for the permissions again (request 90), kind 1 (cancel) closes the page. */
class LocationPermissionAction(private val kind: Int, private val activity: ChooseNetworkActivity) : () -> Unit {
    override fun invoke() {
        if (kind == 0) activity.requestPermissions(
            arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"), 90)
        else activity.finish()
    }
}
