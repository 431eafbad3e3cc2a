/*
 * Request carrying num and a class id; email and name default to null.
 */
package tech.velvivan.jalrivia.classmanagement.data.models

data class AddStudentsRequest(
    val num: Int,
    val classId: Long,
    val email: String? = null,
    val name: String? = null
)
