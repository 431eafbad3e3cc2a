/*
 * Deserialized training course: descriptive text, category and level codes, chapters, and totals
 * for chapters, duration and study count. The lecturer, startTime and webUrl fields may be null.
 */
package tech.velvivan.jalrivia.training.data.model

data class InnerTrainingResponse(
        val banner: String,
        val brief: String,
        val category: Int,
        val chapters: List<Chapter>,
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
        val totalStudyNum: Int,
        val webUrl: String?
)
