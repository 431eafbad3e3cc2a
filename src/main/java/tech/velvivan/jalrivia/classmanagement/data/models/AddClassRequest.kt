/*
 * Request body pairing a class name with the id of its grade.
 */
package tech.velvivan.jalrivia.classmanagement.data.models

data class AddClassRequest(
    val name: String,
    val gradeId: Long
)
