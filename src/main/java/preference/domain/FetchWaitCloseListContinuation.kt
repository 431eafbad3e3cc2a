/*
 * Loads one page of pending closure orders for a single award and maps each record into a consume
 * item awaiting confirmation.
 */
package preference.domain

import preference.domain.model.CoinConsume
import preference.domain.model.ConsumeState
import preference.domain.model.MessageTab

/**
 * 获取单个奖品的待结算订单记录
 */
class FetchWaitCloseListContinuation(
    private val repository: AwardPoolRepository,
    private val awardId: Long,
    private val pageNum: Int,
    private val pageSize: Int,
) {
    suspend operator fun invoke(): List<CoinConsume> {
        val list = repository.apiService.getWaitClosureList(awardId, pageNum, pageSize).list
        // The response order is kept, and an empty page yields an empty list.
        val coinConsumeList = mutableListOf<CoinConsume>()
        list.forEach {
            // A blank username falls back to a label built from the user id, so userId 42 gives
            // 同学42.
            coinConsumeList.add(
                CoinConsume(
                    /* messageTab = */ MessageTab.WAIT_CONFIRM,
                    /* orderId = */ it.id,
                    /* state = */ ConsumeState.WAIT_CONFIRM,
                    /* studentName = */ if (!it.username.isBlank()) it.username else "同学${it.userId}",
                    /* coin = */ it.orderAmount,
                    /* awardName = */ it.goodsName,
                    /* createdAt = */ it.created,
                ),
            )
        }
        return coinConsumeList
    }
}
