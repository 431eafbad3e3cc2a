/*
 * Training category as a tree node; childrenList, when not null, nests further categories.
 */
package tech.velvivan.jalrivia.training.data.model

data class TrainingCategoryInfo(
    val category: Int,
    val childrenList: List<TrainingCategoryInfo>?,
    val label: String,
    val special: Int
)
