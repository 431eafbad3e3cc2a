/*
 * Marks an award as wanted through awaitSafely, then refreshes the pool and shows the success
 * dialog, in that order.
 */
package app.feedback

import preference.domain.MarkAwardWantedContinuation
import preference.domain.model.AwardInfo
import app.di3.awaitSafely

suspend fun AwardPoolViewModel.wantAward(
    awardInfo: AwardInfo,
    showSuccessDialog: () -> Unit
) {
    awaitSafely {
        MarkAwardWantedContinuation(repository, awardInfo.id)()
    }
    refresh()
    showSuccessDialog()
}
