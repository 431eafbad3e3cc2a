/*
 * Holds one user's coin totals, remaining and consumed, as integers.
 */
package tech.velvivan.jalrivia.preference.data.model

data class CoinConsumeStatResponse(
        val userId: Long,
        val surplusCoins: Int,
        val consumeCoins: Int
)
