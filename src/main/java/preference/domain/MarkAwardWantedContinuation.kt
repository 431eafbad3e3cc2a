/*
 * When invoked, sends a like request for the stored award id and discards the response.
 */
package preference.domain

/**
 * 标记奖品为想要的
 */
class MarkAwardWantedContinuation(
    private val repository: AwardPoolRepository,
    private val awardId: Long,
) {
    suspend operator fun invoke() {
        repository.apiService.likeGoods(awardId)
    }
}
