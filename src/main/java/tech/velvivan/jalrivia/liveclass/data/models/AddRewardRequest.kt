/*
 * Carries class, plan, student and record ids together with an award amount.
 */
package tech.velvivan.jalrivia.liveclass.data.models

data class AddRewardRequest(
    val classId: Long,
    val planId: Long,
    val studentId: Long,
    val recordId: Long,
    val award: Int
)
