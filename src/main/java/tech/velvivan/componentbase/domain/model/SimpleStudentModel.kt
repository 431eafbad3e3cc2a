/*
 * Holds one student's identifiers; sn defaults to empty and stays mutable.
 */
package tech.velvivan.componentbase.domain.model

import androidx.annotation.Keep

@Keep
data class SimpleStudentModel (
    val name: String?,
    val userName: String,
    val studentId: Long,
    var sn: String = ""
)
