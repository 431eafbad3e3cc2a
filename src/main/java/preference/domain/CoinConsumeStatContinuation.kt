/*
 * Fetches coin consumption statistics and keeps only the surplus and consumed coin counts as a
 * domain value.
 */
package preference.domain

import preference.domain.model.CoinConsumeStat

class CoinConsumeStatContinuation(
    private val repository: AwardPoolRepository,
) {
    suspend operator fun invoke(): CoinConsumeStat {
        val response = repository.apiService.getCoinConsumeStatistics()
        return CoinConsumeStat(response.surplusCoins, response.consumeCoins)
    }
}
