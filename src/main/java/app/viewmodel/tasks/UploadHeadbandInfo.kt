/*
 * Uploads headband info through the view model's repository, catching any Exception so it does not
 * reach the caller.
 */
package app.viewmodel.tasks

import y0.l.a.g

class UploadHeadbandInfo(private val viewModel: MainViewModel) {
    suspend operator fun invoke() {
        try {
            viewModel.repository.uploadHeadbandInfo()

        } catch (e: Exception) {
            g.b("uploadHeadbandInfo", e)

        }
    }
}
