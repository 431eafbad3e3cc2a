/*
 * Syncs cached device data; does nothing without a device cache.
 */
package app.course.training

import app.data.DataStore

suspend fun syncDeviceRoute() {
    DataStore.deviceCache?.run {
        syncData()
    }
}
