/*
 * Details of one training; chapters, lecturer, startTime and webUrl may be null, while every other
 * field, including the collection flag and totals, must be supplied.
 */
package tech.velvivan.jalrivia.training.data.model

data class InnerTrainingInfo(
    val banner: String,
    val brief: String,
    val category: Int,
    val chapters: List<Chapter>?,
    val id: Long,
    val intro: String,
    val lecturer: String?,
    val level: Int,
    val localIndex: String,
    val name: String,
    val scope: String,
    val sharePic: String,
    val startTime: Long?,
    val tags: String,
    val totalChapter: Int,
    val totalDuration: Int,
    val totalStudyNum: Int,
    val webUrl: String?,
    val collection: Boolean,
    val type: Int,
)
