/*
 * Downloads an upgrade APK through the system DownloadManager and opens the package installer once
 * the file's MD5 matches the expected value. A client binds, which registers a receiver for
 * download-complete broadcasts. The client then gets this instance through VersionUpgradeBinder,
 * sets versionModel and calls startDownload. The enqueued id is kept in downloadId. When a
 * completion broadcast arrives, triggerInstallApk looks that id up and does one of three things:
 * launches the installer and stops the service, deletes a mismatching file, or enqueues the
 * download again if no file is found.
 */
package tech.velvivan.jalrivia.preference.service

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Environment
import android.os.IBinder

import androidx.core.content.FileProvider

import app.base.ViewUtils
import preference.domain.model.VersionModel

import tech.velvivan.jalrivia.full.R

import androidx.lifecycle.LifecycleService

import app.util.log.Logger

import java.io.File

class VersionUpgradeService : LifecycleService() {
    /**
     * Must be set before startDownload, since it supplies the URL, the file name parts and the
     * expected MD5 checked in triggerInstallApk.
     */
    var versionModel: VersionModel? = null
    /**
     * Stays -1 until the first successful enqueue, and each later startDownload overwrites it with
     * the newest id.
     */
    private var downloadId: Long = -1L
    /**
     * Resolved on first use, because getSystemService needs the base context that a service
     * receives only after construction.
     */
    private val downloadManagerLazy = lazy {
        getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }

    fun startDownload() {
        // DownloadManager writes to public external storage, so nothing is queued when it is not
        // mounted, and the method returns without logging.
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            return
        }
        //必须存在下载地址
        if (versionModel?.downloadUrl.isNullOrBlank()) {
            return
        }
        val downloadUrl: String? = versionModel?.downloadUrl
        try {
            val request = DownloadManager.Request(Uri.parse(downloadUrl)).apply {
                setTitle(getString(R.string.app_name))
                setDescription(getString(R.string.preference_version_format, versionModel?.versionName))
                // Saves as channel-versionName.apk in the public Downloads folder, so channel
                // store and version 1.2.0 give store-1.2.0.apk.
                setDestinationInExternalPublicDir(
                    Environment.DIRECTORY_DOWNLOADS,
                    "${versionModel?.channel}-${versionModel?.versionName}.apk"
                )
                setMimeType("application/vnd.android.package-archive")
                setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            }
            // enqueue returns at once, and completion is reported later to
            // downloadCompleteReceiver.
            downloadId = downloadManager.enqueue(request)
            Logger.info("VersionUpgradeService, downloadId = $downloadId")
        } catch (e: Exception) {
            Logger.error("VersionUpgradeService, downloadUpgradeApk error")
        }
    }

    private val downloadCompleteReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            Logger.info("VersionUpgradeService, onReceive action = ${intent?.action}")
            // Only the action is checked, and the install uses the stored downloadId rather than
            // the id carried in the intent.
            if (intent?.action == DownloadManager.ACTION_DOWNLOAD_COMPLETE) {
                triggerInstallApk(downloadId)
            }
        }
    }

    fun triggerInstallApk(downloadId: Long) {
        try {
            val query = DownloadManager.Query().setFilterById(downloadId)
            // use closes the cursor on every path, including the early returns inside.
            downloadManager.query(query).use { cursor ->
            if (cursor.moveToFirst()) {
                val intent = Intent(Intent.ACTION_VIEW)
                val columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)
                // COLUMN_LOCAL_URI holds a file URI, and its path becomes the File used for the
                // existence and MD5 checks.
                val localUri =
                    Uri.parse(if (cursor.isNull(columnIndex)) null else cursor.getString(columnIndex))
                val filePath = localUri.path
                val downloadFile = File(filePath)
                if (downloadFile.exists() && downloadFile.isFile) {
                    val fileMd5 = ViewUtils.fileMd5(downloadFile)
                    Logger.info("VersionUpgradeService, localFile md5 = $fileMd5")
                    Logger.info("VersionUpgradeService, versionModel md5 = ${versionModel?.md5}")
                    // Exact string equality with the expected value from versionModel decides
                    // between installing and discarding the file.
                    if (fileMd5 == versionModel?.md5) {
                        val downloadUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // From Android N, handing a file URI to another app is refused, so a
                            // content URI from the FileProvider under this authority is used with
                            // read permission granted.
                            val authority = "$packageName.fileProvider"
                            FileProvider.getUriForFile(this, authority, downloadFile)
                                .apply {
                                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                                }
                        } else {
                            localUri
                        }

                        // NEW_TASK is required because the installer is started from a service
                        // context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.setDataAndType(downloadUri, "application/vnd.android.package-archive")
                        val packageManager = packageManager
                        val activity = packageManager.resolveActivity(
                            intent,
                            PackageManager.MATCH_DEFAULT_ONLY
                        )
                        // Without a matching handler nothing is shown, but the service still stops
                        // below.
                        if (null != activity) {
                            startActivity(intent)
                        }
                        //关闭服务
                        stopSelf()
                        return
                    } else {
                        // After a mismatch the file is deleted, and nothing here enqueues a new
                        // download.
                        ViewUtils.showToast(this, R.string.preference_version_file_check_error)
                        //删除文件
                        downloadFile.delete()
                        return
                    }
                }
            }
            }
            //未找到文件 重新下载
            startDownload()
        } catch (e: Exception) {
            // Failures in the query, URI handling or installer launch are only logged, with no
            // retry.
            Logger.error(e, "VersionUpgradeService, triggerInstallApk")
        }
    }

    override fun onBind(intent: Intent): IBinder {
        //设置当前生命周期状态
        super.onBind(intent)
        Logger.info("VersionUpgradeService, onBind")
        //注册DOWNLOAD_COMPLETE 监听
        val intentFilter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        // The receiver is registered here and unregistered in onDestroy, so completion broadcasts
        // are heard only after a client has bound.
        registerReceiver(downloadCompleteReceiver, intentFilter)
        return VersionUpgradeBinder()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(downloadCompleteReceiver)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        Logger.info("VersionUpgradeService, onUnbind")
        return super.onUnbind(intent)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Logger.info("VersionUpgradeService, onStartCommand")
        return super.onStartCommand(intent, flags, startId)
    }

    inner class VersionUpgradeBinder : Binder() {
        /**
         * Gives bound clients this instance so they can set versionModel and call startDownload
         * directly.
         */
        fun getService(): VersionUpgradeService? = this@VersionUpgradeService
    }

    /**
     *获取下载管理器
     */
    val downloadManager: DownloadManager
        get() = downloadManagerLazy.value

    companion object {
        //标志位
        const val STATE_IDLE: Int = 0x000
    }
}
