/*
 * Holds the ids and the created and updated values returned when a focus class is added.
 */
package tech.velvivan.jalrivia.liveclass.data.models

data class AddFocusClassResponse(
    val id: Long,
    val teacherId: Long,
    val classId: Long,
    val planId: Long,
    val created: Long,
    val updated: Long
)
