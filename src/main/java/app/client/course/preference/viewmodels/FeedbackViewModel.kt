/*
 * Collects log files into a zip and uploads it, and uploads screenshots, both through the
 * preference repository. uploadLoggerFile builds the zip in the external cache on the IO
 * dispatcher, using addFileToZip to write each file as one entry, then hands the finished zip to
 * the repository and returns the id it gets back. uploadScreenshot runs its upload in a launched
 * coroutine, appends the returned id to screenshotPaths and passes it to lastScreenshotPath.
 */
package app.client.course.preference.viewmodels

import app.storage.prefs.PrefsHelper
import preference.domain.PreferenceRepository
import app.appstate.AppHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import x0.h.b.f
import x0.n.e0
import x0.n.r0
import y0.l.a.g

class FeedbackViewModel(
    internal val preferenceRepository: PreferenceRepository,
    private val sharedPreferences: PrefsHelper
) : r0() {

    /**
     * Ids from successful screenshot uploads, in the order the uploads finish.
     */
    val screenshotPaths = mutableListOf<String>()

    val loadingState = e0<Boolean>()

    val uploadSuccess = e0<Boolean>()

    val lastScreenshotPath = e0<String>()

    /**
     * Returns an empty list when the helper reports a non-debuggable build or when the upload
     * throws; otherwise the list holds exactly one id.
     */
    suspend fun uploadLoggerFile(): List<String> {
        val paths = mutableListOf<String>()

        if (sharedPreferences.isDebuggable()) {
            try {
                val context = AppHolder.application.applicationContext
                val logFolder =
                    File(context.externalCacheDir, "logger")
                val zipFile =
                    File(context.externalCacheDir, "logger.zip")

                withContext(Dispatchers.IO) {
                    var zipOutputStream: ZipOutputStream? = null
                    try {
                        zipOutputStream =
                            ZipOutputStream(FileOutputStream(zipFile.absolutePath))

                        // A plain file named logger becomes the only entry, while an empty folder
                        // still yields one "logger/" directory entry so the archive is not empty.
                        if (logFolder.isFile) {
                            // only add one file to zip
                            addFileToZip(logFolder, zipOutputStream)
                        } else {
                            // folder
                            val files = logFolder.list()
                            if (files.isEmpty()) {
                                val zipEntry = ZipEntry("${logFolder.name}${File.separator}")
                                zipOutputStream.putNextEntry(zipEntry)
                                zipOutputStream.closeEntry()
                            } else {
                                // at most the first 10 files of the folder
                                val listFilesInFolder: List<File> =
                                    logFolder.listFiles().take(10)
                                for (file in listFilesInFolder) {
                                    addFileToZip(file, zipOutputStream)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        g.b("zipFolder", e)
                    } finally {
                        // finish writes the zip's trailing directory. Running it in finally closes
                        // the file even when adding an entry failed, and the upload below then
                        // sends whatever was written.
                        if (null != zipOutputStream) {
                            zipOutputStream.flush()
                            zipOutputStream.finish()
                            zipOutputStream.close()
                        }
                    }
                }

                // Runs only after the IO block has closed the stream, so the whole archive is on
                // disk.
                val id = preferenceRepository.uploadLoggerFile(zipFile)
                paths.add(id)
            } catch (exception: Exception) {
                g.c(exception, "FeedbackViewModel, uploadLoggerFile")
            }
        }
        return paths
    }

    fun uploadScreenshot(screenshot: File, mimeType: String) {
        // On failure the error goes only to g.c, and no id is recorded.
        f.F(this).launch {
            try {
                val id = preferenceRepository.uploadScreenshot(screenshot, mimeType)
                screenshotPaths.add(id)
                lastScreenshotPath.k(id)
            } catch (exception: Exception) {
                g.c(exception, "FeedbackViewModel, uploadScreenshot")
            }
        }
    }

    /**
     * Names the entry by the bare file name. The caller keeps ownership of the zip stream, so only
     * the entry and the input file are closed here. A 10000-byte file is copied as reads of 4096,
     * 4096 and 1808 bytes, then read returns -1.
     */
    fun addFileToZip(file: File, zipOutputStream: ZipOutputStream) {
        val zipEntry = ZipEntry(file.name)
        val fis = FileInputStream(file)
        fis.use {
            zipOutputStream.putNextEntry(zipEntry)

            val bytes = ByteArray(4096)
            var length: Int
            while (fis.read(bytes).also { length = it } != -1) {
                zipOutputStream.write(bytes, 0, length)
            }
            zipOutputStream.closeEntry()
        }
    }
}
