/*
 * Request data holding the new class's name, grade id and school id.
 */
package tech.velvivan.jalrivia.classmanagement.data.models

data class CreateClassRequest(
    val name: String,
    val gradeId: String,
    val schoolId: Int
)
