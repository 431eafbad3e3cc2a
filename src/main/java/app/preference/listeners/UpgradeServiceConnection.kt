/*
 * When the upgrade service binds, passes it the dialog's version model and searches
 * DownloadManager records for one whose URI matches the model's download URL. A successful match
 * triggers the install, and a failed match deletes the local file and retries inside the service's
 * lifecycle scope. Any other matching state leaves things as they are. Only when nothing matches,
 * or the query throws, is a fresh download started.
 */
package app.preference.listeners

import android.app.DownloadManager
import android.content.ComponentName
import android.content.ServiceConnection
import android.net.Uri
import android.os.IBinder
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import preference.service.DeleteFileAndRetryCoroutine
import tech.velvivan.jalrivia.preference.service.VersionUpgradeService
import tech.velvivan.jalrivia.preference.ui.activities.VersionDialogActivity
import y0.l.a.g

class UpgradeServiceConnection(private val activity: VersionDialogActivity) :
    ServiceConnection {
    override fun onServiceConnected(
        componentName: ComponentName?,
        iBinder: IBinder?
    ) {
        // The binder is assumed to be a VersionUpgradeBinder.
        val binder = iBinder as VersionUpgradeService.VersionUpgradeBinder
        activity.upgradeService = binder.getService()
        // The service reference is stored first, so it is set even when no version model exists;
        // in that case nothing is downloaded.
        val versionModel = activity.versionModel ?: return
        binder.getService()?.let {
            it.versionModel = versionModel
            try {
                // use closes the cursor on every exit path, including the early returns below.
                it.downloadManager.query(DownloadManager.Query()).use { query ->
                while (query.moveToNext()) {
                    val uriIndex = query.getColumnIndex(DownloadManager.COLUMN_URI)
                    val downloadUri = if (query.isNull(uriIndex)) null else query.getString(
                        uriIndex
                    )
                    g.a("VersionUpgradeService, downloadUri = $downloadUri")
                    // The URL is parsed and turned back into a string so it is compared in the
                    // same form as the URI stored by DownloadManager.
                    if (Uri.parse(it.versionModel?.downloadUrl).toString() == downloadUri) {
                        val columnIndex = query.getColumnIndex(DownloadManager.COLUMN_STATUS)
                        val status = if (query.isNull(columnIndex)) null else query.getInt(columnIndex)
                        // Any other status, such as pending, running or paused, falls through to
                        // the return below, so a download already in progress is not started
                        // again.
                        when (status) {
                            DownloadManager.STATUS_SUCCESSFUL -> {
                                val downloadIdIndex = query.getColumnIndex(DownloadManager.COLUMN_ID)
                                val downloadId = if (query.isNull(downloadIdIndex)) null else query.getLong(downloadIdIndex)
                                // A missing download id is passed on as -1.
                                it.triggerInstallApk(downloadId ?: -1L)
                            }
                            DownloadManager.STATUS_FAILED -> {
                                val localUriIndex = query.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
                                val localUri = if (query.isNull(localUriIndex)) null else query.getString(
                                    localUriIndex
                                )
                                val path = Uri.parse(localUri).path
                                // Deleting and retrying run later in the service's coroutine
                                // scope; the return that follows keeps startDownload from also
                                // running.
                                it.lifecycleScope.launch {
                                    DeleteFileAndRetryCoroutine(
                                        service = it,
                                        filePath = path.orEmpty()
                                    ).invoke(this)
                                }
                                return
                            }
                        }
                        return
                    }
                }
                }
            } catch (e: Exception) {
                g.c(e, "VersionUpgradeService, downloadUpgradeApk")
            }
            // Reached only when no record matched the URL or the query threw an exception.
            it.startDownload()
        }
    }

    override fun onServiceDisconnected(componentName: ComponentName?) {
    }
}
