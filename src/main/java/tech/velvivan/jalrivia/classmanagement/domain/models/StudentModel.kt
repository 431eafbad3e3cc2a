/*
 * Holds a student's identity and contact fields plus a mutable checked flag defaulting to false.
 */
package tech.velvivan.jalrivia.classmanagement.domain.models

import androidx.annotation.Keep

@Keep
data class StudentModel(
    val id: Long,
    val name: String?,
    val userName: String,
    val email: String?,
    var checked: Boolean = false,
    val sn: String?,
    val studentId: Long
)
