/*
 * Describes one consumption record linking a user, a goods item and an order; orderNo is its only
 * nullable field.
 */
package tech.velvivan.jalrivia.preference.data.model

data class ConsumeMessageInfo(
        val id: Long,
        val type: Int,
        val auto: Int,
        val orderNo: String?,
        val orderAmount: Int,
        val goodsId: Long,
        val goodsName: String,
        val goodsNum: Int,
        val userId: Long,
        val username: String,
        val created: Long
)
