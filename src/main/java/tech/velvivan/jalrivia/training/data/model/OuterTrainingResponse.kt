/*
 * Holds one training course's description, level, category and totals; chapters, lecturer and
 * startTime are nullable, so code reading them must handle null.
 */
package tech.velvivan.jalrivia.training.data.model

data class OuterTrainingResponse(
    val banner: String,
    val brief: String,
    val category: Int,
    val chapters: List<Chapter>?,
    val id: Int,
    val intro: String,
    val lecturer: String?,
    val level: Int,
    val localIndex: String,
    val name: String,
    val scope: String,
    val sharePic: String,
    val startTime: Long?,
    val subCategory: Int,
    val tags: String,
    val totalChapter: Int,
    val totalDuration: Int,
    val totalStudyNum: Int
)
