/*
 * Pairs a list of ConsumeMessageInfo records with a separate Int total.
 */
package tech.velvivan.jalrivia.preference.data.model

data class ConsumeMessageListResponse(
        val list: List<ConsumeMessageInfo>,
        val total: Int
)
