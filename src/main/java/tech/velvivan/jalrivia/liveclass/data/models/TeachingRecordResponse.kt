/*
 * Holds a class's teaching record: its plan id and name, plus one summary per student.
 */
package tech.velvivan.jalrivia.liveclass.data.models

data class TeachingRecordResponse(
    val classId: Long,
    val planId: Long,
    val planName: String,
    val studentSummaryDTO: List<StudentRecordInfo>
)
