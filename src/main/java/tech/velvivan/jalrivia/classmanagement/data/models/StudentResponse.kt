/*
 * Student record whose email and deviceSn may be null, so readers must handle their absence.
 */
package tech.velvivan.jalrivia.classmanagement.data.models

data class StudentResponse(
    val id: Long,
    val name: String,
    val loginName: String,
    val email: String?,
    val studentId: Long,
    val deviceSn: String?
)
