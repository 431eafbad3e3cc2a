/*
 * Immutable order-creation payload; goodsNum falls back to 1 when omitted.
 */
package tech.velvivan.jalrivia.preference.data.model

data class CreateOrderRequest(
    val classId: Long,
    val goodsId: Long,
    val goodsNum: Int = 1
)
