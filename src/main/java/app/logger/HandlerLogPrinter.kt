/*
 * Routes log lines from the e_2 interface onto a Handler and writes them to size-capped CSV files
 * on that handler's looper thread. HandlerLogPrinter.a only queues the text.
 * FileLogHandler.handleMessage then stamps the shared lastDate and calls writeLog, which names
 * each file by that date plus an index inside folder. A file is reused until it reaches
 * maxFileSize bytes, and each new file starts with a device and app header line.
 */
package app.logger

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.provider.Settings
import app.appstate.AppHolder
import y0.l.a.e_2
import y0.l.a.g
import java.io.File
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Objects

class HandlerLogPrinter(private val handler: Handler) : e_2 {

    override fun a(priority: Int, tag: String?, message: String) {
        // Priority becomes Message.what, the text becomes obj and the tag is dropped, so the
        // caller never touches the disk.
        handler.sendMessage(handler.obtainMessage(priority, message))
    }

    class FileLogHandler(
        looper: Looper,
        private val folder: String,
        private val maxFileSize: Int
    ) : Handler(looper) {

        /**
         * One Date serves every message and is reset to the current time before each write, so the
         * file name follows the day the message is handled.
         */
        private val lastDate = Date()
        private val dateFormat: DateFormat = SimpleDateFormat.getDateInstance()

        /**
         * Read only when a new file is started. It throws if AppHolder.sApplication is null, and a
         * failed ANDROID_ID lookup leaves that field empty.
         */
        private val deviceInfo
            get() = with(Objects.requireNonNull(AppHolder.sApplication, "u should init first").applicationContext) {
                val packageInfo = packageManager.getPackageInfo(packageName, 0)
                StringBuilder()
                    .append("设备ID : ")
                    .append(
                        try {
                            Settings.System.getString(contentResolver, Settings.System.ANDROID_ID)!!
                        } catch (e: Exception) {
                            ""
                        }
                    )
                    .append(", 设备品牌 : ")
                    .append(Build.BRAND)
                    .append(", 设备机型 : ")
                    .append(Build.MODEL)
                    .append(", Android版本 : ")
                    .append(Build.VERSION.RELEASE)
                    .append(", Api Level : ")
                    .append(Build.VERSION.SDK_INT)
                    .append(", abi : ").append(Build.CPU_ABI)
                    .append(", finger print : ").append(Build.FINGERPRINT)
                    .append(", App Version Code : ").append(packageInfo.versionCode)
                    .append(", App Version Name : ").append(packageInfo.versionName)
                    .append(", App Flavor : ").append("full")
                    .append(LINE_SEPARATOR)
            }.toString()

        @Synchronized
        @Throws(IOException::class)
        private fun writeLog(message: String) {
            val now = dateFormat.format(lastDate)
            val dir = File(folder).apply {
                if (!exists()) {
                    mkdirs()
                }
            }

            val zero = 0
            var suffix = String.format("%s_%s.csv", now, zero)
            var file = File(dir, suffix)
            var previousFile: File? = null

            var n = 0
            // Example: if D_0.csv and D_1.csv exist for the formatted date D, the loop ends with
            // previousFile = D_1.csv and file = D_2.csv. If neither exists, previousFile stays
            // null and D_0.csv gets the header.
            while (file.exists()) {
                n++
                suffix = String.format("%s_%s.csv", now, n)

                previousFile = file
                file = File(dir, suffix)
            }

            // Keep appending to the newest file while it is small enough, otherwise start a new one with a device header
            if (previousFile != null && previousFile.length() < maxFileSize) {
                file = previousFile
            } else {
                val deviceInfo = deviceInfo
                file.appendText(deviceInfo)
            }

            // No separator is added, so entries stay on separate lines only if the message ends
            // with one.
            file.appendText(message)
        }

        override fun handleMessage(msg: Message) {
            with(msg) {
                try {
                    lastDate.time = System.currentTimeMillis()
                    writeLog(obj as String)
                } catch (e: Exception) {
                    // A non-String obj, or a null application when a header is needed, ends here
                    // and that message is not written.
                    g.c(e, "error to handleMessage")
                }
            }
        }
    }

    companion object {
        @JvmField
        val LINE_SEPARATOR = System.getProperty("line.separator")
    }
}
