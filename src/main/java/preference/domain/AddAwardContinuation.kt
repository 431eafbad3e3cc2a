/*
 * Holds one add-goods request and, when invoked, sends it through the repository's API service.
 */
package preference.domain

import tech.velvivan.jalrivia.preference.data.model.AddGoodsRequest

/**
 * 发布一个新奖品
 */
class AddAwardContinuation(
    private val repository: AwardPoolRepository,
    private val request: AddGoodsRequest,
) {
    suspend operator fun invoke() = repository.apiService.addGoods(request)
}
