/*
 * When invoked, sends the stored edit request for the given award id to the update call.
 */
package preference.domain

import tech.velvivan.jalrivia.preference.data.model.EditGoodsRequest

class EditAwardContinuation(
    private val repository: AwardPoolRepository,
    private val awardId: Long,
    private val request: EditGoodsRequest,
) {
    suspend operator fun invoke() = repository.apiService.updateGoods(awardId, request)
}
