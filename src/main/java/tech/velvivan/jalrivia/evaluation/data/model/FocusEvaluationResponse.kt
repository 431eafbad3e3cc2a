/*
 * Holds a focus-evaluation response as Gson maps it: a raw JSON array of items, a serial number
 * and an optional progress string. The nested Item, Chapter and Resource types model entries whose
 * chapters hold typed resources, and an Item picks its media URLs from its first chapter only.
 */
package tech.velvivan.jalrivia.evaluation.data.model

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonArray

/**
 * Gson fills evaluationItems from the JSON key items and keeps it an untyped JsonArray, so nothing
 * here turns its elements into Item values; progress is nullable for responses that omit it.
 */
data class FocusEvaluationResponse(
    @SerializedName("items")
    val evaluationItems: JsonArray,
    val serialNo: String,
    val progress: String?
) {
    data class Item(
        val id: Long,
        val banner: String,
        val brief: String,
        val category: Int,
        val chapters: List<Chapter>,
        val collection: Boolean,
        val dimension: Int,
        val edit: Boolean,
        val intro: String,
        val level: Int,
        val localIndex: String?,
        val lock: Boolean,
        val name: String,
        val scope: String,
        val sharePic: String,
        val subCategory: Int,
        val tags: String,
        val totalChapter: Int,
        val totalDuration: Int,
        val totalStudyNum: Int,
        val type: Int,
        val webUrl: String?
    ) {
        // URL of the first video resource in the first chapter, if any
        fun getVideoUrl(): String? {
            if (chapters.isNotEmpty()) {
                // Only the first chapter is searched, so a matching resource in a later chapter is
                // never returned, and among several matches the earliest in list order wins.
                return chapters[0].resources.firstOrNull { it.type == ResourceType.VIDEO.type }?.url
            }
            return null
        }

        // URL of the first audio resource in the first chapter, if any
        fun getAudioUrl(): String? {
            if (chapters.isNotEmpty()) {
                return chapters[0].resources.firstOrNull { it.type == ResourceType.AUDIO.type }?.url
            }
            return null
        }

        // URL of the first document resource in the first chapter, if any
        fun getDocUrl(): String? {
            if (chapters.isNotEmpty()) {
                return chapters[0].resources.firstOrNull { it.type == ResourceType.DOC.type }?.url
            }
            return null
        }
    }

    data class Chapter(
        val content: String,
        val id: Long,
        val resources: List<Resource>,
        val title: String,
        val type: Int
    )

    /**
     * The Item getters compare type with ResourceType values to tell video, audio and document
     * resources apart.
     */
    data class Resource(
        val duration: Int,
        val size: Long,
        val type: Int,
        val url: String
    )
}
