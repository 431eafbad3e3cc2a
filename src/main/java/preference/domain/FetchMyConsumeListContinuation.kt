/*
 * Loads one page from the my-consume-messages call and converts it into consume items tagged with
 * the STUDENT tab.
 */
package preference.domain

import preference.domain.model.MessageTab
import app.di3.toCoinConsumeList

/**
 * 我的消息消耗列表用例
 */
class FetchMyConsumeListContinuation(
    private val repository: AwardPoolRepository,
    private val pageNum: Int,
    private val pageSize: Int,
) {
    suspend operator fun invoke() =
        repository.apiService.getMyConsumeMessages(pageNum, pageSize).toCoinConsumeList(MessageTab.STUDENT)
}
