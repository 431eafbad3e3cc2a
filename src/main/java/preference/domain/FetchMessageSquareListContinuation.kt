/*
 * Loads one page of square consume messages and converts them into consume items tagged with the
 * ALL message tab.
 */
package preference.domain

import preference.domain.model.MessageTab
import app.di3.toCoinConsumeList

/**
 * 消息广场列表用例
 */
class FetchMessageSquareListContinuation(
    private val repository: AwardPoolRepository,
    private val pageNum: Int,
    private val pageSize: Int,
) {
    suspend operator fun invoke() =
        repository.apiService.getSquareConsumeMessages(pageNum, pageSize).toCoinConsumeList(MessageTab.ALL)
}
