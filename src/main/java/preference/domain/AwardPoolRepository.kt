/*
 * Exposes the award API to the use-case classes and fetches one page of awards as domain objects.
 */
package preference.domain

import app.network.mapper.ErrorMapper
import preference.data.api.AwardApi
import preference.domain.model.AwardInfo
import app.di3.toAwardList

class AwardPoolRepository(
    awardPoolApiService: AwardApi,
) {

    val apiService = awardPoolApiService

    suspend fun fetchAwardList(id: Long, pageNum: Int, pageSize: Int): List<AwardInfo> {
        return try {
            apiService.getGoodsList(id, pageNum, pageSize).toAwardList()
        } catch (e: Exception) {
            // Every exception from the call or the list conversion leaves in mapped form.
            throw ErrorMapper.map(e)
        }
    }
}
