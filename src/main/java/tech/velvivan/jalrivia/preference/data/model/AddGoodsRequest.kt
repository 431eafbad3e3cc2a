/*
 * Holds what a request to add a goods item carries, with integer stock and price.
 */
package tech.velvivan.jalrivia.preference.data.model

data class AddGoodsRequest(
        val classId: Long,
        val name: String,
        val banner: String,
        val intro: String,
        val stock: Int,
        val price: Int
)
