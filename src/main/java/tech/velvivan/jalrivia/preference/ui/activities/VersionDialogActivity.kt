package tech.velvivan.jalrivia.preference.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.base.BaseDialogActivity
import app.preference.listeners.OpenAppSettingsAction
import app.preference.listeners.UpgradeServiceConnection
import preference.domain.model.VersionModel
import tech.velvivan.jalrivia.full.R
import tech.velvivan.jalrivia.preference.service.VersionUpgradeService

/**
 * A new version ("extra_version_model"): its name and notes, and the upgrade, which binds VersionUpgradeService to
 * download the package and hand it to the installer. Where the app may not install packages, the upgrade opens the
 * app's settings instead. A forced update can't be closed.
 */
class VersionDialogActivity : BaseDialogActivity() {
    val versionModel: VersionModel? by lazy { intent.getParcelableExtra<VersionModel>("extra_version_model") }
    var upgradeService: VersionUpgradeService? = null
    private var connection: UpgradeServiceConnection? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.preference_activity_version_dialog)
        val model = versionModel
        findViewById<TextView>(R.id.tv_version).text = getString(R.string.preference_version_format, model?.versionName)
        findViewById<TextView>(R.id.tv_version_note).text = model?.versionNote
        if (model?.forceUpdate == true) findViewById<View>(R.id.image_close).visibility = View.GONE
        findViewById<View>(R.id.btn_upgrade).setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !packageManager.canRequestPackageInstalls()) {
                OpenAppSettingsAction(this).invoke()
            } else if (connection == null) {
                connection = UpgradeServiceConnection(this).also {
                    bindService(Intent(this, VersionUpgradeService::class.java), it, Context.BIND_AUTO_CREATE)
                }
            }
        }
    }

    override fun onBackPressed() {
        if (versionModel?.forceUpdate != true) super.onBackPressed()
    }

    override fun onDestroy() {
        connection?.let { unbindService(it) }
        super.onDestroy()
    }
}
