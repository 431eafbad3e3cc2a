/*
 * Confirms closure of one record for an award, sending status 1 when consumed and 2 otherwise.
 */
package preference.domain

/**
 * 更新消耗状态
 */
class UpdateConsumeStateContinuation(
    private val repository: AwardPoolRepository,
    private val awardId: Long,
    private val recordId: Long,
    private val consumed: Boolean,
) {
    suspend operator fun invoke() =
        repository.apiService.confirmClosure(awardId, recordId, if (consumed) 1 else 2)
}
