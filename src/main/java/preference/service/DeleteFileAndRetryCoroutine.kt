/*
 * Deletes the file at the given path on the IO dispatcher, then has the upgrade service start its
 * download again.
 */
package preference.service

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.velvivan.jalrivia.preference.service.VersionUpgradeService

class DeleteFileAndRetryCoroutine(
    private val service: VersionUpgradeService,
    private val filePath: String
) {
    suspend fun invoke(scope: CoroutineScope) {
        // Delete failures are ignored; the download is retried either way
        withContext(Dispatchers.IO) {
            try {
                // delete() returns false rather than throwing when the file is missing, and that
                // result is discarded.
                File(filePath).delete()
            } catch (e: Exception) {
                Unit
            }
        }

        // Runs only after the IO block has returned, so the delete has finished first.
        service.startDownload()
    }
}
