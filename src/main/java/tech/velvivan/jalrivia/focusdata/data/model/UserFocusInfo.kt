/*
 * Holds per-user totals and a list of RelaxInfo entries, all non-null.
 */
package tech.velvivan.jalrivia.focusdata.data.model

data class UserFocusInfo(
    val userId: Long,
    val username: String,
    val totalDuration: Long,
    val teachingPlanCompletedTimes: Int,
    val relaxStatisticList: List<RelaxInfo>,
) {

}
