/*
 * Holds one training's descriptive fields as an immutable value, with equality, hashing and copy
 * generated from every listed property.
 */
package tech.velvivan.jalrivia.training.data.model

/**
 * Chapters, grouping, group name, lecturer and start time are nullable and may be absent, while
 * every other property must be supplied.
 */
data class OuterTrainingInfo(
    val banner: String,
    val brief: String,
    val category: Int,
    val chapters: List<Chapter>?,
    val grouping: Int?,
    val groupName: String?,
    val id: Long,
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
    val type: Int,
    val lock: Boolean,
    val edit: Boolean
)
