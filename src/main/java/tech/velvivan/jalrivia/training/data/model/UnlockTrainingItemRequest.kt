/*
 * Request naming a class and the resource ids to add and remove.
 */
package tech.velvivan.jalrivia.training.data.model

data class UnlockTrainingItemRequest(
    val classId: Long,
    val addResourceIds: LongArray,
    val delResourceIds: LongArray,
)
