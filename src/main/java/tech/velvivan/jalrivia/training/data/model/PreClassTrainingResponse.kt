/*
 * Splits pre-class trainings into a relax list and a focus list that share one nested item type.
 */
package tech.velvivan.jalrivia.training.data.model

/**
 * Both lists are non-nullable, so a category with no entries must arrive as an empty list.
 */
data class PreClassTrainingResponse(
    val relaxList: List<PreClassTraining>,
    val focusList: List<PreClassTraining>
) {
    /**
     * Its web, video and audio URLs and local index are nullable, so any of them can be missing.
     */
    data class PreClassTraining(
        val id: Long,
        val name: String,
        val banner: String,
        val subCategory: Int,
        val grouping: Int,
        val groupName: String?,
        val level: Int,
        val totalDuration: Int,
        val localIndex: String?,
        val webUrl: String?,
        val videoUrl: String?,
        val audioUrl: String?,
        val group: Boolean
    )
}
