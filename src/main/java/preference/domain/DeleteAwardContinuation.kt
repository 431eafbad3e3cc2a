/*
 * When invoked, deletes the goods with the stored award id.
 */
package preference.domain

/**
 * 删除奖品
 */
class DeleteAwardContinuation(
    private val repository: AwardPoolRepository,
    private val awardId: Long,
) {
    suspend operator fun invoke() = repository.apiService.deleteGoods(awardId)
}
