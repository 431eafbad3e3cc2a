/*
 * Immutable goods summary of ten fields; as a data class, equality compares all of them.
 */
package tech.velvivan.jalrivia.preference.data.model

data class GoodsInfo(
    val id: Long,
    val teacherId: Long,
    val classId: Long,
    val name: String,
    val banner: String,
    val intro: String,
    val stock: Int,
    val price: Int,
    val exchangeNum: Int,
    val likeNum: Int
)
