/*
 * Per-student relax and selfless attention figures, rates and award; only the id is non-null.
 */
package tech.velvivan.jalrivia.liveclass.data.models

data class StudentRecordInfo(
        val studentId: Long,
        val studentName: String?,
        val relaxAttention: Double?,
        val relaxRate: Double?,
        val selflessAttention: Double?,
        val selflessRate: Double?,
        val award: Int?
)
