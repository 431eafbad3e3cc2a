/*
 * Immutable order result holding identifiers, goods id, quantity and an integer amount.
 */
package tech.velvivan.jalrivia.preference.data.model

data class CreateOrderResponse(
    val id: Long,
    val orderNo: String,
    val goodsId: Long,
    val goodsNum: Int,
    val orderAmount: Int
)
