/*
 * Immutable goods edit payload carrying new integer stock and price values.
 */
package tech.velvivan.jalrivia.preference.data.model

data class EditGoodsRequest(
    val goodsId: Long,
    val stock: Int,
    val price: Int
)
