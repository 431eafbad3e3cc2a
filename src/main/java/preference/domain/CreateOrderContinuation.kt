/*
 * Holds one order request and, when invoked, submits it through the repository's confirm-order
 * call.
 */
package preference.domain

import tech.velvivan.jalrivia.preference.data.model.CreateOrderRequest

/**
 * 创建奖品订单
 */
class CreateOrderContinuation(
    private val repository: AwardPoolRepository,
    private val request: CreateOrderRequest,
) {
    suspend operator fun invoke() = repository.apiService.confirmOrder(request)
}
