/*
 * Asks the repository for the latest version and compares its code with the installed package's
 * versionCode. When the remote build is newer, it opens the version dialog activity with the
 * mapped model passed as an extra.
 */
package app.di3

import android.content.Intent
import app.appstate.AppHolder
import app.training.api.RecordStore
import preference.domain.PreferenceRepository
import tech.velvivan.jalrivia.preference.ui.activities.VersionDialogActivity
import y0.l.a.g

class PreferenceService constructor(private val repository: PreferenceRepository) : RecordStore {

    /**
     * Exceptions from checkNewVersion or getPackageInfo are not caught here; they reach the
     * caller.
     */
    override suspend fun saveRecord(currentVersion: String) {
        val newVersion = repository.checkNewVersion(currentVersion).toVersionModel()
        val context = AppHolder.sApplication.applicationContext
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        g.a("PreferenceService, checkNewVersion versionCode = ${newVersion.versionCode} localVersionCode = ${packageInfo.versionCode}")
        // The comparison is strict, so an equal code opens no dialog. For example, remote 120
        // against local 120 does nothing, while 121 opens it.
        if (newVersion.versionCode > packageInfo.versionCode) {
            val intent = Intent(context, VersionDialogActivity::class.java).putExtra("extra_version_model", newVersion)
            // The activity is started from the application context rather than an Activity, so it
            // must be put in a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
