/*
 * Per-student summary keyed by a required id; every other field is nullable and may be absent.
 */
package tech.velvivan.jalrivia.liveclass.data.models

data class StudentInfo(
        val studentId: Long,
        val studentName: String?,
        val recordId: Long?,
        val avgAttention: Double?,
        val bestValue: Double?,
        val relaxSelflessRate: Double?,
        val award: Int?
)
