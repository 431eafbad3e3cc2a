/*
 * Checks login on the shared device cache, then launches the route it builds from this activity,
 * if any.
 */
package app.evaluation.coroutine

import app.base.ViewUtils
import app.data.DataStore
import tech.velvivan.jalrivia.evaluation.ui.activities.DimensionGameStarterActivity

suspend fun DimensionGameStarterActivity.triggerNextItemCoroutine() {
    // Without a cache, nothing happens.
    val deviceCache = DataStore.deviceCache ?: return
    deviceCache.checkLoggedIn()
    val postcard = deviceCache.buildRoute()
    if (postcard != null) {
        ViewUtils.launchCheckedRoute(postcard, this)
    }
}
